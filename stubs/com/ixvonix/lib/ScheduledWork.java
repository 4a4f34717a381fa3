// Stand-in for the Firebase DataTransport work that its scheduler runs under the synchronization guard (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public class ScheduledWork {
    public final Runnable worker;

    public ScheduledWork(Runnable worker) {
        this.worker = worker;
    }
}
