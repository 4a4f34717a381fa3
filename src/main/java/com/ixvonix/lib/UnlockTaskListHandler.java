/*
 * Receives a list of unlocked tasks and stores it on the puzzle event activity, replacing the
 * earlier one. It returns Unit for the Kotlin function type.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.List;

/** Keeps the puzzle event's list of unlocked tasks. */
public final class UnlockTaskListHandler extends LambdaBase<kotlin.Unit> implements ClickHandler<List<UnlockTaskInfo>, kotlin.Unit> {
    public final PuzzleEventActivity activity;

    public UnlockTaskListHandler(PuzzleEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(List<UnlockTaskInfo> tasks) {
        // The reference is stored as given, so later reads see the list that was delivered last.
        activity.unlockTaskList = tasks;
        return kotlin.Unit.INSTANCE;
    }
}
