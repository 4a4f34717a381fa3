/*
 * Runs when the player confirms a diamond purchase on the theme page, acting on the activity and
 * the picture captured at construction.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.DiamondConfirmDialogFragment;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;

/** The theme page's diamond purchase of a picture: pays the price, keeps the picture unlocked and opens it. */
public final class DiamondConfirmCallback implements DiamondConfirmDialogFragment.Callback {
    public final ThemeDetailActivity activity;
    public final int price;
    public final PaintingTaskBrief brief;

    public DiamondConfirmCallback(ThemeDetailActivity activity, int price, PaintingTaskBrief brief) {
        this.activity = activity;
        this.price = price;
        this.brief = brief;
    }

    @Override
    public void onConfirm() {
        // Passing a negative count subtracts the price from the stored balance and publishes the
        // new total.
        activity.diamondViewModel.addDiamonds(-price);
        // Records the unlock with the source "diamond", the same source the local record below
        // uses.
        new UnlockTaskViewModel().unlockTask(brief.getId(), "diamond");
        UnlockTaskInfo info = new UnlockTaskInfo();
        info.taskId = brief.getId();
        info.unlockType = "diamond";
        // Adding to the activity's own list means it holds the unlock too, not only the stored
        // record, before the picture is opened.
        activity.unlockedTasks.add(info);
        activity.openPaintingTask(brief, true);
    }
}
