package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.ThemeDetailActivity;

/**
 * Theme page observers keyed by code: 0 the events changed (whether an event collects props
 * decides the rewards shown), 1 the store's offers changed (the cards show their prices again).
 */
public final class ActivityStateObserver implements Observer<Object> {
    public final ThemeDetailActivity activity;
    public final int code;

    public ActivityStateObserver(ThemeDetailActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onChanged(Object value) {
        if (code == 0) {
            activity.bindRewards(activity.themeRewards, activity.rewardsUnlocked);
        } else if (activity.paintingTaskAdapter != null) {
            activity.paintingTaskAdapter.notifyDataSetChanged();
        }
    }
}
