package com.ixvonix.lib;

/** Another name the app's code uses for {@link DisplayUtils}. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static float dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
