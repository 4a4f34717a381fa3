package com.ixvonix.lib;

import android.app.Application;
import android.os.Bundle;

/** Records what the player does with a task (to analytics). */
public final class TaskEventRecorder {
    private TaskEventRecorder() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The player asked to unlock the task (before any ad is requested). */
        public static void recordUnlockClick(Application application, String taskId) {
            Bundle params = new Bundle();
            params.putString("id", taskId);
            Analytics.logEvent(params, "Task_Unlock_onClick");
        }
    }
}
