package com.ixvonix.lib;

import com.norsalix.art.activity.BadgeEventActivity;

/** A task's state changed: the badge event updates its share and download buttons. */
public final class TaskStateHandler extends LambdaBase<kotlin.Unit> implements ClickHandler<Object, kotlin.Unit> {
    public final BadgeEventActivity activity;

    public TaskStateHandler(BadgeEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Object state) {
        if (activity.badgeEvent != null && activity.vShare != null) {
            // share and download open once every picture is finished (or for premium players)
            boolean enabled = activity.badgeEvent.isFinishedAllTasks() || BillingViewModel.isPremium(activity);
            activity.vShare.setEnabled(enabled);
            activity.vDownload.setEnabled(enabled);
        }
        return kotlin.Unit.INSTANCE;
    }
}
