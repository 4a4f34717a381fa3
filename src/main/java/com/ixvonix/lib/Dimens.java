package com.ixvonix.lib;

/** Another name the app's code uses for {@link DisplayUtils#dpToPx}. */
public final class Dimens {
    private Dimens() {
    }

    public static float dp(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
