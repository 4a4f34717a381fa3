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
}
