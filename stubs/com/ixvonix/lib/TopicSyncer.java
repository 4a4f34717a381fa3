// Stand-in for the Firebase Messaging topics syncer (relocated into com.ixvonix.lib): its queued operations and whether a sync runs; no sync is scheduled (no server).
package com.ixvonix.lib;

import java.util.ArrayDeque;

public class TopicSyncer {
    public final Store store = new Store();
    public boolean syncRunning;

    public synchronized void scheduleSync(long delay) {
    }

    public static class Store {
        public final ArrayDeque<String> operations = new ArrayDeque<>();

        public String peekOperation() {
            return operations.peek();
        }
    }
}
