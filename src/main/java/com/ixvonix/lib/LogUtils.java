package com.ixvonix.lib;

import android.util.Log;

/** The app's debug log. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs the first three parts joined, under the fourth as tag. */
    public static void logJoined(String first, String second, String third, String tag) {
        Log.d(tag, first + second + third);
    }

    public static void debug(String first, String second, String third, String tag) {
        logJoined(first, second, third, tag);
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
