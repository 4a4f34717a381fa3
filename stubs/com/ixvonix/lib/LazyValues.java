// Stand-in for the BidMachine SDK lazy values (relocated into com.ixvonix.lib): an entry computes its value once.
package com.ixvonix.lib;

import java.util.concurrent.Callable;

public final class LazyValues {
    public static final class Entry {
        public final Callable<Object> source;
        private Object value;
        private boolean computed;

        public Entry(Callable<Object> source) {
            this.source = source;
        }

        public static synchronized Object compute(Entry entry) {
            if (!entry.computed) {
                try {
                    entry.value = entry.source.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                entry.computed = true;
            }
            return entry.value;
        }
    }
}
