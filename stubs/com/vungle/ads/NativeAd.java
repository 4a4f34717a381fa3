// Stand-in for the Vungle SDK's native ad (not served by a registry): it keeps whether it is playing;
// c (shrunk name) records the view its impression was counted on.
package com.vungle.ads;

import android.view.View;

public class NativeAd {
    public boolean playing;
    public View impressionView;

    public static void c(NativeAd ad, View view) {
        ad.impressionView = view;
    }
}
