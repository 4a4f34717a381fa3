package com.ixvonix.lib;

/** Logs an app event under a category (hands on to {@link Analytics}). */
public final class EventReporter {
    public static final String defaultCategory = "default";

    private EventReporter() {
    }

    public static void logEvent(String category, String eventName) {
        Analytics.logEvent(null, eventName);
    }

    public static void logEvent(android.os.Bundle params, String eventName) {
        Analytics.logEvent(params, eventName);
    }

    public static void logSimpleEvent(String eventName) {
        Analytics.logEvent(null, eventName);
    }

    /** The outcome of the picture-unlock dialog: click, success or fail. */
    public static void reportUnlockPicResult(String result) {
        Analytics.logEvent(BundleBuilder.of("result", result), "UnlockPic_Result");
    }
}
