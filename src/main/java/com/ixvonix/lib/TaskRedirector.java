package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;

import com.norsalix.art.activity.PaintingTaskActivity;

/** Opens a task by its id alone (flavours that redirect tasks; see AppFlavor). */
public final class TaskRedirector {
    private TaskRedirector() {
    }

    public static void redirect(Activity activity, String taskId, String from) {
        activity.startActivity(new Intent(activity, PaintingTaskActivity.class)
                .putExtra(PaintingTaskActivity.EXTRA_TASK_ID, taskId)
                .putExtra(PaintingTaskActivity.EXTRA_FROM, from));
    }
}
