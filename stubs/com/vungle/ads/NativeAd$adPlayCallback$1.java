// Stand-in for the Vungle SDK's play callback of a native ad (not served by a registry); e is its
// posted end step (shrunk name kept): nothing plays, so there is nothing to end.
package com.vungle.ads;

public class NativeAd$adPlayCallback$1 {
    public static void e(NativeAd ad) {
    }
}
