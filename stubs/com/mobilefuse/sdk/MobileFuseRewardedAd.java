// Stand-in for the MobileFuse SDK rewarded ad (not served by a registry); d is the SDK's shrunk
// token callback and b its posted expiry step (shrunk names kept): no ad is requested with the token.
package com.mobilefuse.sdk;

public class MobileFuseRewardedAd {
    public static void d(MobileFuseRewardedAd ad, String token) {
    }

    public static void b(MobileFuseRewardedAd ad) {
    }
}
