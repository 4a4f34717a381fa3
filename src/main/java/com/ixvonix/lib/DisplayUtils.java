package com.ixvonix.lib;

import android.content.res.Resources;

/** Screen size helpers. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * Uses the system display density and does not round: at density 2.75, 16dp gives 44.0px.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
