package com.ixvonix.lib;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/** Makes a dialog's window a see-through overlay over the whole screen (flags: 1 asks for no title). */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void configure(int style, Window window, int flags) {
        if ((flags & 1) != 0) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
