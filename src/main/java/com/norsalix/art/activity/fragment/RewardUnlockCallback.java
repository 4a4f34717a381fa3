package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.Toaster;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The rewarded video before a Halloween daily picture: once watched and closed, the picture opens
 * (and the shown ad is recorded for it); without a video the player is told so.
 */
public final class RewardUnlockCallback extends AdCallbacks.AdListener {
    public final DailyBadgeFragment fragment;
    public final FragmentActivity activity;
    public final BooleanHolder rewarded;
    public final PaintingTaskBrief task;

    public RewardUnlockCallback(DailyBadgeFragment fragment, FragmentActivity activity, BooleanHolder rewarded, PaintingTaskBrief task) {
        this.fragment = fragment;
        this.activity = activity;
        this.rewarded = rewarded;
        this.task = task;
    }

    @Override
    public void onRewarded() {
        rewarded.value = true;
    }

    @Override
    public void onAdClosed() {
        fragment.setLoadingVisible(false);
        if (rewarded.value) {
            fragment.markTaskAdShown(task.getId(), false);
            fragment.launchPaintingTask(task);
        }
    }

    @Override
    public void onRewardFail(String adSource) {
        fragment.setLoadingVisible(false);
        Toaster.Companion.fromResource(activity, R.string.toast_message_reward_fail, 0).show();
    }
}
