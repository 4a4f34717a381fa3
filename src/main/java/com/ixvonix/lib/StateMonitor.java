package com.ixvonix.lib;

import android.os.Handler;

/** Asks its source for two states and hands both to its listener on its handler's thread. */
public class StateMonitor {
    public final Object lock = new Object();
    public final Source source;
    public final Handler handler;
    public final Listener listener;

    public StateMonitor(Source source, Handler handler, Listener listener) {
        this.source = source;
        this.handler = handler;
        this.listener = listener;
    }

    public interface Source {
        boolean queryState(boolean first);
    }

    public interface Listener {
        void onStates(boolean first, boolean second);
    }
}
