// Stand-in for the Crashlytics SDK logger: writes to Logcat.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    private static final Logger LOGGER = new Logger();

    public static Logger getLogger() {
        return LOGGER;
    }

    public void d(String text, Throwable throwable) {
        Log.d("FirebaseCrashlytics", text, throwable);
    }
}
