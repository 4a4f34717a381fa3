// Stand-in for the Firebase components Deferred (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public interface DeferredValue {
    interface Handler {
        void handle(ValueProvider provider);
    }
}
