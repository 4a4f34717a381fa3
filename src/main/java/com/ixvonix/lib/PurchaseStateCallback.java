package com.ixvonix.lib;

import com.norsalix.art.activity.CardEventActivity;

/** A purchase went through: the card event redraws (an unlock-all shows at once). */
public final class PurchaseStateCallback extends LambdaBase<kotlin.Unit> implements ClickHandler<Object, kotlin.Unit> {
    public final CardEventActivity activity;

    public PurchaseStateCallback(CardEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Object value) {
        if (activity.cardEventInfo != null && activity.vgStart != null) {
            activity.refreshUi();
        }
        return kotlin.Unit.INSTANCE;
    }
}
