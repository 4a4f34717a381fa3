package com.norsalix.art.model;

import java.io.Serializable;

/** One event as the server lists it; dates are "yyyy/M/d". */
public class EventItem implements Serializable {
    public String id;
    public String name;
    public String startDate;
    public String endDate;
    public String banner;
    /** One of {@link EventType}'s type values. */
    public String type;
    /** Set for the events that open as their own dialog. */
    public Event event;
    /** Shown in the recommended carousel. */
    public boolean recommend;

    /** Debug: the card event key the developer screen tests ("" for none). */
    public static String debuggingCardEventKey = "";
    /** Debug switch: every puzzle picture opens without unlocking. */
    public static boolean debuggingAllPuzzleEvent;

    public static void updateAllPuzzlesDebuggingState(boolean debugging) {
        debuggingAllPuzzleEvent = debugging;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Debug switch: every puzzle picture opens without unlocking. */
        public boolean getDebuggingAllPuzzleEvent() {
            return debuggingAllPuzzleEvent;
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getBanner() {
        return banner;
    }

    public String getType() {
        return type;
    }

    public Event getEvent() {
        return event;
    }
}
