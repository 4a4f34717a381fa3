/*
 * Polls every quarter second, for up to five seconds, whether the unlock rewarded ad is ready. The
 * first ready check cancels the timer and shows the ad with the callback. If no check succeeds,
 * onFinish reports a failure to the callback.
 */
package com.norsalix.art.activity.fragment;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.ad.AdManager;

/** Waits up to five seconds for the "unlock" rewarded video: shown once loaded, else the callback hears the failure. */
public final class RewardAdTimer extends CountDownTimer {
    public final DailyBadgeFragment fragment;
    public final FragmentActivity activity;
    public final RewardUnlockCallback callback;

    public RewardAdTimer(DailyBadgeFragment fragment, FragmentActivity activity, RewardUnlockCallback callback) {
        // A 5000 ms run with 250 ms ticks gives about twenty readiness checks.
        super(5000L, 250L);
        this.fragment = fragment;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AdManager.isRewardReady(activity, PaintingTaskListFragment.rewardAdPlacements)) {
            // Cancelling first stops later ticks and onFinish, so the ad is shown once and no
            // failure follows it.
            cancel();
            AdManager.showReward(activity, "unlock", PaintingTaskListFragment.unlockAdLocations, callback);
        }
    }

    @Override
    public void onFinish() {
        // The failure carries no ad source.
        callback.onRewardFail(null);
    }
}
