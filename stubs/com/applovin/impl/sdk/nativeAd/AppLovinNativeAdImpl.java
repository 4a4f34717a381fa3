// Stand-in for the AppLovin SDK native ad (not served by a registry); c (shrunk name) hands back an asset's value.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl;

public class AppLovinNativeAdImpl {
    public static Object c(AppLovinNativeAdImpl ad, tl asset) {
        return asset.value;
    }
}
