package com.ixvonix.lib;

import android.content.res.Resources;

/** dp to px on the current screen. */
public final class Dimens {
    private Dimens() {
    }

    public static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
