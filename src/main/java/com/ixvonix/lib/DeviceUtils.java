package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Configuration;

/** Device checks. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** A screen of 600dp or more on its short side. */
    public static boolean isTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    /** A screen whose long side is at least twice its short side. */
    public static boolean isLongScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int longSide = Math.max(configuration.screenWidthDp, configuration.screenHeightDp);
        return longSide >= 2 * Math.min(configuration.screenWidthDp, configuration.screenHeightDp);
    }
}
