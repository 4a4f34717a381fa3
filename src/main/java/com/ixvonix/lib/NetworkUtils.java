package com.ixvonix.lib;

import android.content.Context;

/** Whether a context can still load pictures (an activity that is finishing or gone cannot). */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isContextValid(Context context) {
        return ContextUtils.isValid(context);
    }
}
