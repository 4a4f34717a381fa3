package com.ixvonix.lib;

import android.util.Log;

/** The app's error log under another name (not SafeDK's Logger). */
public final class Logger {
    private Logger() {
    }

    public static void logThrowable(String tag, String message, Throwable error) {
        AppLog.error(tag, message, error);
    }

    public static void d(String tag, String message) {
        LogUtils.d(tag, message);
    }
}
