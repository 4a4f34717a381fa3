package com.ixvonix.lib;

import android.app.Activity;

/** Opens a task by its id (see {@link TaskRedirector}). */
public final class TaskStarter {
    private TaskStarter() {
    }

    public static void start(Activity activity, String taskId, String from) {
        TaskRedirector.redirect(activity, taskId, from);
    }
}
