// Stand-in for the Firebase DataTransport SQLite event store (relocated into com.ixvonix.lib): its clock, operations and metadata rows.
package com.ixvonix.lib;

public class LogEventStore {
    public final Clock clock;

    public LogEventStore(Clock clock) {
        this.clock = clock;
    }

    public interface Clock {
        long getTime();
    }

    public interface Operation<T, U> {
        U apply(T value);
    }

    public static final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
