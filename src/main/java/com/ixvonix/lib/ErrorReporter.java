package com.ixvonix.lib;

import android.util.Log;

/** Reports a caught error; crash reporting is not rebuilt here, so it goes to Logcat. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e("ErrorReporter", "caught", error);
    }
}
