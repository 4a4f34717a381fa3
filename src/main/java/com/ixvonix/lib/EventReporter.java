package com.ixvonix.lib;

/** Logs an app event under a category (hands on to {@link Analytics}). */
public final class EventReporter {
    public static final String defaultCategory = "default";

    private EventReporter() {
    }

    public static void logEvent(String category, String eventName) {
        Analytics.logEvent(null, eventName);
    }
}
