package com.ixvonix.lib;

import android.util.Log;

/** The app's debug log under another name (see {@link LogUtils}). */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logConcat(String first, String second, String third, String tag) {
        Log.d(tag, first + second + third);
    }

    public static void d(String tag, String message) {
        LogUtils.d(tag, message);
    }
}
