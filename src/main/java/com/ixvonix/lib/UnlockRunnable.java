package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Hears the unlock ad of a task on the theme page: a reward records the enter ad and the shown
 * placement, the close then opens the task.
 */
public final class UnlockRunnable extends AdCallbacks.AdListener {
    public final ThemeDetailActivity activity;
    public final PaintingTaskBrief task;
    public final Activity host;
    private boolean rewarded;

    public UnlockRunnable(ThemeDetailActivity activity, PaintingTaskBrief task, Activity host) {
        this.activity = activity;
        this.task = task;
        this.host = host;
    }

    @Override
    public void onRewarded() {
        rewarded = true;
        activity.markEnterAdShown(task.getId(), false);
        AdHint.markShown(activity.getAdPlacement(task));
    }

    @Override
    public void onAdClosed() {
        activity.setLoadingAdVisible(false);
        if (rewarded) {
            activity.openPaintingTask(task, true);
        }
    }
}
