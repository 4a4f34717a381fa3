/*
 * Builds a TaskScheduler whose tasks are posted to the main looper's queue.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static TaskScheduler get() {
        // Each call makes a new Handler, and its posted tasks run later, in order, on the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
