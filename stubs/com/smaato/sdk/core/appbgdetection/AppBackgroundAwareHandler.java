// Stand-in for the Smaato SDK's background-aware handler (not served by a registry); b is its posted
// step (shrunk name kept): it runs the pending task and clears it.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public Runnable pending;

    public static void b(AppBackgroundAwareHandler handler) {
        Runnable task = handler.pending;
        handler.pending = null;
        if (task != null) {
            task.run();
        }
    }
}
