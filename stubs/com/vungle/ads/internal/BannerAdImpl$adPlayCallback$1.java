// Stand-in for the Vungle SDK's play callback of a banner ad (not served by a registry); f is its
// posted end step (shrunk name kept): nothing plays, so there is nothing to end.
package com.vungle.ads.internal;

public class BannerAdImpl$adPlayCallback$1 {
    public static void f(BannerAdImpl ad) {
    }
}
