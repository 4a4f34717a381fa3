package com.ixvonix.lib;

import android.app.Activity;

/** Opens a task by its id (see {@link TaskRedirector}). */
public final class TaskLauncher {
    private TaskLauncher() {
    }

    public static void launchTask(Activity activity, String taskId, String from) {
        TaskRedirector.redirect(activity, taskId, from);
    }
}
