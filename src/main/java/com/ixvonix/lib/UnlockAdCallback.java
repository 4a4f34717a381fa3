package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The "unlock" interstitial before a Halloween daily picture: once it closes (or could not be
 * shown) the picture opens, and the shown ad is recorded for the picture.
 */
public final class UnlockAdCallback extends AdCallbacks.AdListener {
    public final DailyBadgeFragment fragment;
    public final Activity activity;
    public final BooleanHolder adShown;
    public final PaintingTaskBrief task;

    public UnlockAdCallback(DailyBadgeFragment fragment, Activity activity, BooleanHolder adShown, PaintingTaskBrief task) {
        this.fragment = fragment;
        this.activity = activity;
        this.adShown = adShown;
        this.task = task;
    }

    @Override
    public void onAdClosed() {
        AdConfig.setCallback(null, "unlock");
        if (!adShown.value) {
            adShown.value = true;
            fragment.setLoadingVisible(false);
            fragment.markTaskAdShown(task.getId(), false);
            fragment.launchPaintingTask(task);
        }
    }

    @Override
    public void onError(int code, String message) {
        onAdClosed();
    }
}
