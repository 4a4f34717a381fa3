/*
 * Passes each delivered list of unlocked tasks to the constellations fragment through
 * setUnlockTasks, returning Unit for the Kotlin function type.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.List;

/** Keeps the constellations event's list of unlocked tasks (those open without an ad). */
public final class UnlockTasksHandler extends LambdaBase<kotlin.Unit>
        implements ClickHandler<List<UnlockTaskInfo>, kotlin.Unit> {
    public final ConstellationsFragment fragment;

    public UnlockTasksHandler(ConstellationsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(List<UnlockTaskInfo> tasks) {
        // This goes through a setter rather than a field, so the fragment controls what a new list
        // changes.
        fragment.setUnlockTasks(tasks);
        return kotlin.Unit.INSTANCE;
    }
}
