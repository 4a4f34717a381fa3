/*
 * Unlocks the whole card event and redraws the screen, but only when the value it is given is
 * exactly Boolean.TRUE.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.model.CardEventInfo;

/** The card event's "unlock all" purchase went through: every picture is unlocked. */
public final class PurchaseResultCallback extends LambdaBase<kotlin.Unit> implements ClickHandler<Object, kotlin.Unit> {
    public final CardEventActivity activity;
    public final CardEventInfo event;

    public PurchaseResultCallback(CardEventActivity activity, CardEventInfo event) {
        super(1);
        this.activity = activity;
        this.event = event;
    }

    @Override
    public kotlin.Unit invoke(Object paid) {
        // Null and any non-Boolean value count as not paid. The unlock comes before the redraw and
        // the task rebinding, so both show the unlocked state.
        if (Boolean.TRUE.equals(paid)) {
            event.unlockAll();
            activity.refreshUi();
            activity.bindTasks(event.getResList());
        }
        return kotlin.Unit.INSTANCE;
    }
}
