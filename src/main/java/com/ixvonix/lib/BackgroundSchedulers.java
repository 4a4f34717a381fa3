package com.ixvonix.lib;

import java.util.concurrent.Executor;

/** Where background input/output work runs (the app's worker threads). */
public final class BackgroundSchedulers {
    public static final Executor io = WorkSchedulers.BACKGROUND;

    private BackgroundSchedulers() {
    }
}
