/*
 * Handles a task picked in the image dialog. It stores the task's date in the dialog's pendingDate
 * so PendingDateCallback can highlight that day later. If the dialog's parent is a
 * DailyTaskFragment with a listener, that listener gets the task's index in the captured list and
 * the task.
 */
package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class SelectedTaskCallback extends LambdaBase implements ClickHandler {
    public final DailyCalendarDialog dialog;
    public final List<PaintingTaskBrief> tasks;

    public SelectedTaskCallback(DailyCalendarDialog dialog, ArrayList list) {
        super(1);
        this.dialog = dialog;
        tasks = list;
    }

    @Override
    public Object invoke(Object invoked) {
        PaintingTaskBrief taskInfo = (PaintingTaskBrief) invoked;
        Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");
        // Set before the parent check, so the date stays pending even when no parent listener is
        // notified.
        dialog.pendingDate = taskInfo.getDate();
        Fragment fragment = this.dialog.getParentFragment();
        DailyTaskFragment dialog = fragment instanceof DailyTaskFragment ?
                (DailyTaskFragment) fragment : null;
        if (dialog == null) return Unit.INSTANCE;
        DailyTaskFragment.TaskSelectListener dialog2 = dialog.listener;
        // indexOf gives -1 when the task is not in the captured list.
        if (dialog2 != null) dialog2.onTaskSelected(tasks.indexOf(taskInfo), taskInfo);
        return Unit.INSTANCE;
    }
}
