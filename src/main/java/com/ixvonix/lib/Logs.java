/*
 * A single static pass-through to Android's Log.d.
 */
package com.ixvonix.lib;

import android.util.Log;

/** The app's debug log. */
public final class Logs {
    private Logs() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
