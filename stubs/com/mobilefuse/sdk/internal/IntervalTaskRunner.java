// Stand-in for the MobileFuse SDK's interval task runner (not served by a registry); a is its posted
// tick (shrunk name kept): it runs the task and posts the next tick until stopped.
package com.mobilefuse.sdk.internal;

import android.os.Handler;
import android.os.Looper;

public class IntervalTaskRunner {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private final long intervalMs;
    public boolean stopped;

    public IntervalTaskRunner(Runnable task, long intervalMs) {
        this.task = task;
        this.intervalMs = intervalMs;
    }

    public static void a(IntervalTaskRunner runner) {
        if (!runner.stopped) {
            runner.task.run();
            runner.handler.postDelayed(() -> a(runner), runner.intervalMs);
        }
    }
}
