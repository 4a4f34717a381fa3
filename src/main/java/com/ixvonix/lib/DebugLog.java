package com.ixvonix.lib;

import android.util.Log;

/** The app's debug log under another name. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
