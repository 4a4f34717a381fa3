/*
 * A shared executor that starts threads on demand and reuses idle ones.
 */
package com.ixvonix.lib;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Where background work of the app runs. */
public final class WorkSchedulers {
    public static final Executor BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "app-background");
        // Daemon threads do not keep the JVM alive.
        thread.setDaemon(true);
        return thread;
    });

    private WorkSchedulers() {
    }
}
