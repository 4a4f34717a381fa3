package com.ixvonix.lib;

/** dp to px (see {@link Dimens}). */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static float dpToPx(float dp) {
        return Dimens.dp(dp);
    }
}
