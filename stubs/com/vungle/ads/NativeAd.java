// Stand-in for the Vungle SDK's native ad (not served by a registry); c (shrunk name) is its
// impression step on a view (no impression is reported: no ad server).
package com.vungle.ads;

import android.view.View;

public class NativeAd {
    public static void c(NativeAd ad, View view) {
    }
}
