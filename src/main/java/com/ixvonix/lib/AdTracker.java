package com.ixvonix.lib;

/** Counts the ads shown, by what they were shown for. */
public final class AdTracker {
    private AdTracker() {
    }

    public static void trackAdShow(String name) {
        Analytics.logEvent(BundleBuilder.of("type", name), "Ad_Show");
    }
}
