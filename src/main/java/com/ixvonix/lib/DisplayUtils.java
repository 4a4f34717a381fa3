package com.ixvonix.lib;

/** dp to px (see {@link Dimens}). */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dpToPx(float dp) {
        return Dimens.dp(dp);
    }
}
