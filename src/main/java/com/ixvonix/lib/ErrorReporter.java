package com.ixvonix.lib;

import android.util.Log;

/** Reports a caught error; crash reporting is not part of this build, so it goes to Logcat. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        Log.e("ErrorReporter", "caught", throwable);
    }
}
