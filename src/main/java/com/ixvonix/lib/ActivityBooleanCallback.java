/*
 * Passes a Boolean argument to the activity's static applyTaskState. If findTaskHolder then finds
 * a holder for pendingItem, that holder is updated with the same value. The callback always
 * returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import kotlin.Unit;

public final class ActivityBooleanCallback extends LambdaBase implements ClickHandler {
    public final PaintingTaskListActivity activity;
    public final TaskItem pendingItem;

    public ActivityBooleanCallback(final PaintingTaskListActivity paintingTaskListActivity, final TaskItem pendingItem) {
        super(1);
        this.activity = paintingTaskListActivity;
        this.pendingItem = pendingItem;
    }

    @Override
    public final Object invoke(final Object o) {
        // A null or non-Boolean argument fails the cast or unboxing before any state changes.
        final boolean b = (Boolean) o;
        PaintingTaskListActivity.applyTaskState(this.activity, b);
        final TaskStateHolder holder = this.activity.findTaskHolder(this.pendingItem);
        if (holder != null) {
            holder.update(b);
        }
        return Unit.INSTANCE;
    }
}
