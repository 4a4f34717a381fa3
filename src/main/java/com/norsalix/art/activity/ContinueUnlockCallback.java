package com.norsalix.art.activity;

import com.ixvonix.lib.AdCallbacks;
import com.norsalix.art.model.PaintingTaskBrief;

/** The "continue" rewarded ad of a picture that had its enter ad: once it closes the picture opens. */
public final class ContinueUnlockCallback extends AdCallbacks.AdListener {
    private final ThemeDetailActivity activity;
    private final PaintingTaskBrief task;

    public ContinueUnlockCallback(ThemeDetailActivity activity, PaintingTaskBrief task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        activity.openPaintingTask(task, true);
    }
}
