package com.ixvonix.lib;

/** dp to px (see {@link Dimens}). */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPx(float dp) {
        return Dimens.dp(dp);
    }
}
