package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.coloring.games.paint.by.number.magic.color.R;

/**
 * A rewarded ad's listener over a loading view: the view hides when the ad ends; an ad watched to
 * its reward calls {@link #onWatched}, no ad says so in a toast.
 */
public abstract class RewardedAdListener extends AdCallbacks.AdListener {
    private final Activity activity;
    private final View loading;
    private boolean rewarded;

    protected RewardedAdListener(Activity activity, View loading) {
        this.activity = activity;
        this.loading = loading;
    }

    /** The ad was watched to its reward and closed. */
    public abstract void onWatched();

    @Override
    public void onRewarded() {
        rewarded = true;
    }

    @Override
    public void onAdClosed() {
        loading.setVisibility(View.GONE);
        if (rewarded) {
            onWatched();
        }
    }

    @Override
    public void onRewardFail(String adSource) {
        loading.setVisibility(View.GONE);
        Toaster.Companion.makeText(activity, R.string.toast_message_reward_fail, Toast.LENGTH_SHORT).show();
    }
}
