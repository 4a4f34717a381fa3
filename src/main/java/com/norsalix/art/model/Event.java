package com.norsalix.art.model;

/** The events that open as their own dialog instead of a card, puzzle or badge screen. */
public enum Event {
    PRINCESS_EVENT,
    FURIOUS_RACING_EVENT,
    SWIM_EVENT,
    CONSTELLATIONS_2023;

    public static final class Companion {
        private Companion() {
        }

        /** A banner may show the event named key only when the app has that event. */
        public static boolean canShowOnBanner(String key) {
            for (Event event : values()) {
                if (event.name().equalsIgnoreCase(key)) {
                    return true;
                }
            }
            return false;
        }
    }
}
