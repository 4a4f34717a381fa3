package com.ixvonix.lib;

import android.util.Log;

/** Reports a caught exception that the app goes on after (to Logcat). */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable error) {
        Log.w("ExceptionLogger", error);
    }
}
