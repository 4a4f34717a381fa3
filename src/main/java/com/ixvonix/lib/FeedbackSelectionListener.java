/*
 * Enables the activity's submit view while the received selection is non-empty and disables it
 * otherwise; for example, unselecting the last reason turns submit off.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.FeedbackActivity;

import java.util.Set;
import kotlin.Unit;

/** Submit is enabled while at least one feedback reason is selected. */
public final class FeedbackSelectionListener extends LambdaBase<Object> implements ClickHandler<Set<FeedbackItem>, Object> {
    public final FeedbackActivity activity;

    public FeedbackSelectionListener(FeedbackActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Set<FeedbackItem> selected) {
        activity.tvSubmit.setEnabled(!selected.isEmpty());
        // A Kotlin function with no result gives back Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
