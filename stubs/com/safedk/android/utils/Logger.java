// Stand-in for the SafeDK SDK's logger (not rebuilt here): writes to Logcat.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
