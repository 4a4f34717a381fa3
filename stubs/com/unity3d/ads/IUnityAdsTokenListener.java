// Stand-in for the Unity Ads SDK token listener (not served by a registry).
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
