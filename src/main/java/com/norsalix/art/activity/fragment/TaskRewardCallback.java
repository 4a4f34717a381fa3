package com.norsalix.art.activity.fragment;

import androidx.annotation.Nullable;

import com.ixvonix.lib.ActivityBooleanCallback;
import com.ixvonix.lib.RewardFlow;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * When the reward flow finishes, passes the brief captured at construction to
 * DailyTaskFragment.handleRewardTask; either way the home screen hears that the task no longer waits.
 */
public final class TaskRewardCallback extends RewardFlow.Listener {
    public final PaintingTaskBrief brief;
    public final DailyTaskFragment host;
    /** Told true while the video is on and false when it ends, or null. */
    @Nullable
    public ActivityBooleanCallback waiting;

    public TaskRewardCallback(DailyTaskFragment host2, PaintingTaskBrief briefInfo) {
        super();
        this.host = host2;
        this.brief = briefInfo;
    }

    @Override
    public final void onFinish() {
        stopWaiting();
        DailyTaskFragment.handleRewardTask(host, brief);
    }

    @Override
    public final void onFail() {
        stopWaiting();
    }

    private void stopWaiting() {
        if (waiting != null) {
            waiting.invoke(false);
        }
    }
}
