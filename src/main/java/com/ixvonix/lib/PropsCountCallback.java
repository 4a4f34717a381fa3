/*
 * Redraws the card event screen whenever it is handed a value, and ignores the value itself.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.CardEventActivity;

/** The props count changed: the card event redraws. */
public final class PropsCountCallback extends LambdaBase<kotlin.Unit> implements ClickHandler<Object, kotlin.Unit> {
    public final CardEventActivity activity;

    public PropsCountCallback(CardEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Object value) {
        // Both the event info and the start view group must already be set, or the call does
        // nothing.
        if (activity.cardEventInfo != null && activity.vgStart != null) {
            activity.refreshUi();
        }
        return kotlin.Unit.INSTANCE;
    }
}
