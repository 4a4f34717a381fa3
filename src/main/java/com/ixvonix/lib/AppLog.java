/*
 * Passes debug and error messages to android.util.Log, with tag, message and throwable unchanged.
 */
package com.ixvonix.lib;

import android.util.Log;

/** The app's log under another name. */
public final class AppLog {
    private AppLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
