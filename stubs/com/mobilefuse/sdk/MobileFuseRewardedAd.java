// Stand-in for the MobileFuse SDK rewarded ad (not served by a registry); d is the SDK shrunk callback that keeps the token it is handed;
// b is its posted expiry step (shrunk name kept): the kept token is dropped.
package com.mobilefuse.sdk;

public class MobileFuseRewardedAd {
    public String token;

    public static void d(MobileFuseRewardedAd ad, String token) {
        ad.token = token;
    }

    public static void b(MobileFuseRewardedAd ad) {
        ad.token = null;
    }
}
