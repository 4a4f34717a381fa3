package com.ixvonix.lib;

/** Hands the two states a {@link StateMonitor} read to its listener. */
public final class StateResultRunnable implements Runnable {
    private final StateMonitor monitor;
    private final boolean first;
    private final boolean second;

    public StateResultRunnable(StateMonitor monitor, boolean first, boolean second) {
        this.monitor = monitor;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        monitor.listener.onStates(first, second);
    }
}
