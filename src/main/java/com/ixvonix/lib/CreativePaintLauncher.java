/*
 * Starts PaintingTaskActivity for a result, with the task id and the source as extras.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.activity.PaintingTaskActivity;

/** Opens a task in the painting screen for a result. */
public final class CreativePaintLauncher {
    /**
     * The caller's onActivityResult receives this request code when the painting screen returns.
     */
    public static final int REQUEST_CODE = 1001;

    private CreativePaintLauncher() {
    }

    public static void startForResult(Activity activity, String taskId, String from) {
        activity.startActivityForResult(new android.content.Intent(activity, PaintingTaskActivity.class)
                .putExtra(PaintingTaskActivity.EXTRA_TASK_ID, taskId)
                .putExtra(PaintingTaskActivity.EXTRA_FROM, from), REQUEST_CODE);
    }
}
