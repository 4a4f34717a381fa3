package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.model.EventItem;

/** The Event tab's first (large) card of a section: opens its event. */
public final class CardClickListener implements View.OnClickListener {
    public final EventFragment fragment;
    public final EventItem item;
    public final boolean isCardEvent;

    public CardClickListener(EventFragment fragment, EventItem item, boolean isCardEvent) {
        this.fragment = fragment;
        this.item = item;
        this.isCardEvent = isCardEvent;
    }

    @Override
    public void onClick(View view) {
        fragment.handleEventClick(item, "event");
        Bundle bundle = new Bundle();
        bundle.putString("eventKey", item.id);
        bundle.putString("type", isCardEvent ? "card" : "puzzle");
        bundle.putString("from", "first");
        Analytics.logEvent(bundle, "EventPage_Event_onClick");
    }
}
