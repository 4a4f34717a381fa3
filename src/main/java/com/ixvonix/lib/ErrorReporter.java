package com.ixvonix.lib;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Reports a caught error to crash reporting. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
