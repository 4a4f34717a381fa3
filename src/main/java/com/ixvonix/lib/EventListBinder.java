/*
 * Turns an Event tab load result into what the tab shows. accept reduces a result to a list that
 * is new and successfully loaded, ofType splits a list into card events and the other events, and
 * bindSection shows one such section on the fragment. accept also records each accepted list on
 * the fragment, so the same list arriving again is turned away.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;

import java.util.ArrayList;
import java.util.List;

/** Puts a loaded event list on the Event tab: a section's first event on its large card, the rest in its row. */
final class EventListBinder {
    private EventListBinder() {
    }

    /** False when the load is still running or the list is the one already shown. */
    static List<EventItem> accept(EventFragment fragment, ResultWrapper<EventAllItemList> result) {
        // A missing or still-loading result returns null and leaves the loading indicator up.
        if (result == null || result.status == ResultStatus.LOADING) {
            return null;
        }
        // The indicator is hidden before the checks below, so failed loads hide it as well as
        // successful ones.
        fragment.dismissLoading();
        if (result.status != ResultStatus.SUCCESS || result.data == null) {
            return null;
        }
        List<EventItem> items = result.data.eventItemList;
        if (!fragment.isEventListChanged(items)) {
            return null;
        }
        // Replaces the remembered list so that the next call can compare against it.
        fragment.getPreviousEvents().clear();
        fragment.getPreviousEvents().addAll(items);
        return items;
    }

    static void bindSection(EventFragment fragment, List<EventItem> items, boolean cards) {
        View container = cards ? fragment.cardEventContainer : fragment.getView().findViewById(
                com.coloring.games.paint.by.number.magic.color.R.id.cl_theme_event_container);
        if (items.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        fragment.bindEventCard(items.get(0), cards);
        // Copies the tail into a new list: with three events, event 0 goes on the large card and
        // events 1 and 2 go to the adapter; with one event, the adapter gets an empty list.
        List<EventItem> rest = new ArrayList<>(items.subList(1, items.size()));
        if (cards) {
            fragment.cardEventAdapter.setItems(rest);
        } else {
            fragment.themeEventAdapter.setItems(rest);
        }
    }

    static List<EventItem> ofType(List<EventItem> items, boolean cards) {
        List<EventItem> result = new ArrayList<>();
        for (EventItem item : items) {
            // Keeps the order of the input; an event whose type is null does not equal the card
            // type, so it falls into the non-card list.
            if (EventType.CARD.type.equals(item.type) == cards) {
                result.add(item);
            }
        }
        return result;
    }
}
