package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.RewardFlow;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * When the reward flow finishes, passes the brief captured at construction to
 * DailyTaskFragment.handleRewardTask.
 */
public final class TaskRewardCallback extends RewardFlow.Listener {
    public final PaintingTaskBrief brief;
    public final DailyTaskFragment host;

    public TaskRewardCallback(DailyTaskFragment host2, PaintingTaskBrief briefInfo) {
        super();
        this.host = host2;
        this.brief = briefInfo;
    }

    @Override
    public final void onFinish() {
        DailyTaskFragment.handleRewardTask(host, brief);
    }
}
