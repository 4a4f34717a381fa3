// Stand-in for the Vungle SDK native ad (not served by a registry); c (shrunk name) records the impression of its view.
package com.vungle.ads;

import android.view.View;

public class NativeAd {
    public View impressionView;

    public static void c(NativeAd ad, View view) {
        ad.impressionView = view;
    }
}
