/*
 * Wraps the server's list of current events; it starts empty, so a default-built instance never
 * returns null.
 */
package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

/** The server's list of all current events. */
public class EventAllItemList {
    public List<EventItem> eventItemList = new ArrayList<>();

    public EventAllItemList() {
    }

    public EventAllItemList(List<EventItem> eventItemList) {
        // Keeps the caller's list itself; a null argument makes getEventItemList return null.
        this.eventItemList = eventItemList;
    }

    public List<EventItem> getEventItemList() {
        return eventItemList;
    }
}
