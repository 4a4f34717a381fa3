package com.norsalix.art.model;

/** The kinds of event screens; {@link #type} is the server's "type" value. */
public enum EventType {
    CARD("card"),
    PUZZLE("puzzle"),
    BADGE("badge");

    public final String type;

    EventType(String type) {
        this.type = type;
    }
}
