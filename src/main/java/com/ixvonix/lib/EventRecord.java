package com.ixvonix.lib;

/** One event logged through {@link Analytics}: its name and its params (null when it has none). */
public final class EventRecord {
    public final String eventName;
    public final String eventParams;

    public EventRecord(String eventName, String eventParams) {
        this.eventName = eventName;
        this.eventParams = eventParams;
    }
}
