package com.ixvonix.lib;

import android.app.Application;

import java.util.LinkedHashMap;

/** Tasks the player looked at: task id to when (see {@link Recorder#recordView}). */
public final class TaskStore {
    public static final LinkedHashMap<String, Long> cache = new LinkedHashMap<>();

    private TaskStore() {
    }

    public static final class Recorder {
        private Recorder() {
        }

        /** Records that the player looked at the task now. */
        public static void recordView(Application application, String taskId) {
            synchronized (cache) {
                cache.remove(taskId);
                cache.put(taskId, System.currentTimeMillis());
            }
        }
    }
}
