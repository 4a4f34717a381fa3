// Stand-in for the Firebase DataTransport synchronization guard (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public interface SyncGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
