// Stand-in for the Vungle SDK's play callback of a full-screen ad (not served by a registry); g is
// its posted end step (shrunk name kept): nothing plays, so there is nothing to end.
package com.vungle.ads;

public class BaseFullscreenAd$play$2 {
    public static void g(BaseFullscreenAd ad) {
    }
}
