/*
 * Opens the tapped event through the fragment with the source "event", then logs an analytics
 * event that carries the event's id and "recommend" as its origin.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.model.EventItem;

/** A tap on a recommended event's page: opens the event. */
public final class RecommendCallback {
    public final EventFragment fragment;

    public RecommendCallback(EventFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(EventItem item) {
        fragment.handleEventClick(item, "event");
        Bundle bundle = new Bundle();
        bundle.putString("eventKey", item.id);
        bundle.putString("from", "recommend");
        Analytics.logEvent(bundle, "EventPage_Event_onClick");
    }
}
