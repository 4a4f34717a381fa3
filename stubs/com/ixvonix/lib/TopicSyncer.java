// Stand-in for the Firebase Messaging topics syncer (relocated into com.ixvonix.lib): its queued operations, whether a sync runs, and the delay of the next one.
package com.ixvonix.lib;

import java.util.ArrayDeque;

public class TopicSyncer {
    public final Store store = new Store();
    public boolean syncRunning;
    public Long scheduledDelay;

    public synchronized void scheduleSync(long delay) {
        scheduledDelay = delay;
    }

    public static class Store {
        public final ArrayDeque<String> operations = new ArrayDeque<>();

        public String peekOperation() {
            return operations.peek();
        }
    }
}
