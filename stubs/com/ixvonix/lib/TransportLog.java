// Stand-in for the Firebase DataTransport log helper (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

import android.util.Log;

public final class TransportLog {
    /**
     * Unlike the library, the tag is never cut to 23 characters on older Android.
     */
    public static String tag(String name) {
        return "TransportRuntime." + name;
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void error(String name, String message, Throwable error) {
        Log.e(tag(name), message, error);
    }
}
