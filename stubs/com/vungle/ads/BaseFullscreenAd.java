// Stand-in for the Vungle (Liftoff) SDK's full-screen ad (not served by a registry).
package com.vungle.ads;

public class BaseFullscreenAd {
}
