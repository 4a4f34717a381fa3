// Stand-in for the MobileFuse SDK's omni ad (not served by a registry): loading marks it loaded;
// b is the SDK's accessor (shrunk name kept) that supplies whether the ad is loaded; e is its token callback (no ad is requested with the token).
package com.mobilefuse.sdk;

public class MobileFuseOmniAd {
    private boolean loaded;

    public void loadAd() {
        loaded = true;
    }

    public static Boolean b(MobileFuseOmniAd ad) {
        return ad.loaded;
    }

    public static void e(MobileFuseOmniAd ad, String token) {
    }
}
