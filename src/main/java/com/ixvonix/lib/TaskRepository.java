package com.ixvonix.lib;

import java.util.LinkedHashMap;

/** Painting tasks already read, by id. */
public final class TaskRepository {
    public static final LinkedHashMap<String, Object> cache = new LinkedHashMap<>();

    private TaskRepository() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Drops the tasks read so far, so the next read gets their current state. */
        public static void refresh() {
            synchronized (cache) {
                cache.clear();
            }
        }
    }
}
