/*
 * Receives a list of unlocked tasks and stores it on the badge event activity, replacing the
 * earlier list. It returns Unit, as the Kotlin function type requires.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.List;

/** Keeps the badge event's list of unlocked tasks. */
public final class UnlockTaskHandler extends LambdaBase<kotlin.Unit> implements ClickHandler<List<UnlockTaskInfo>, kotlin.Unit> {
    public final BadgeEventActivity activity;

    public UnlockTaskHandler(BadgeEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(List<UnlockTaskInfo> tasks) {
        // The reference is stored as given, so the activity holds the list that was delivered
        // last.
        activity.unlockTaskInfos = tasks;
        return kotlin.Unit.INSTANCE;
    }
}
