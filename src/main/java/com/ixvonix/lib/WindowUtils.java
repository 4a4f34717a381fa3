package com.ixvonix.lib;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog window's setup: its background colour and a window feature (1 = no title). */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void setup(int backgroundColor, Window window, int feature) {
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        window.requestFeature(feature);
    }

    public static void setupWindow(int backgroundColor, Window window, int feature) {
        setup(backgroundColor, window, feature);
    }

    /** The same setup for an overlay dialog, which also covers the whole screen. */
    public static void configure(int backgroundColor, Window window, int feature) {
        setup(backgroundColor, window, feature);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
