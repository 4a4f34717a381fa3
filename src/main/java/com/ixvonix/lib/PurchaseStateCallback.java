package com.ixvonix.lib;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.model.CardEventInfo;

/** A purchase went through: the card event redraws (an unlock-all shows at once). */
public final class PurchaseStateCallback extends LambdaBase<kotlin.Unit> implements ClickHandler<Object, kotlin.Unit> {
    public final CardEventActivity activity;

    public PurchaseStateCallback(CardEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Object value) {
        // The card event's "unlock all" product unlocks the event it was bought for.
        CardEventInfo bought = CardEventInfo.Companion.getEvent(CardEventActivity.currentEventKey);
        if (bought != null && String.valueOf(value).endsWith("_unlock_card_event_pics")) {
            bought.getPurchaseLiveData().setValue(true);
        }
        if (activity.cardEventInfo != null && activity.vgStart != null) {
            activity.refreshUi();
        }
        return kotlin.Unit.INSTANCE;
    }
}
