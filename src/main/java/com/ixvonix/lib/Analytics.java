package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.activity.EventReportActivity;

import java.util.List;

/**
 * The app's analytics logger: every logged event is recorded as an {@link EventRecord} in
 * EventReportActivity.reportItems, where the debug report screen lists it.
 */
public final class Analytics {
    /** The companion that decompiled Kotlin callers pass in place of params. */
    public static final Companion COMPANION = new Companion();
    public static final Companion source = COMPANION;
    public static final Companion INSTANCE = COMPANION;
    public static final Companion companion = COMPANION;
    public static final Companion instance = COMPANION;
    public static final Companion Companion = COMPANION;

    private Analytics() {
    }

    /** The logger as the dialogs reach it. */
    public static class Events extends Tracker {
        Events() {
        }
    }

    /** The logger as Java callers reach it. */
    public static final class Companion extends Events {
        private Companion() {
        }

        public static void logEvent(Object params, String eventName) {
            Analytics.logEvent(params, eventName);
        }

        /** A tap on a picture, by its id. */
        public static void logImageClick(String taskId) {
            Analytics.logEvent(BundleBuilder.of("id", taskId), "Image_onClick_id");
        }

        /** A picture of an event was tapped. */
        public static void logTaskEventItemClick(String taskId) {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", taskId);
            Analytics.logEvent(bundle, "EventItem_onClick");
        }

        public static void logBundleEvent(Bundle params, String eventName) {
            Analytics.logEvent(params, eventName);
        }

        public static void logEventWithParams(Bundle params, String eventName) {
            Analytics.logEvent(params, eventName);
        }

        /** An event without params; the first argument is the companion the caller holds. */
        public static void logSimpleEvent(Object source, String eventName) {
            Analytics.logEvent(null, eventName);
        }
    }

    /** The companion as the reward screens pass it in place of params. */
    public static final Companion context = COMPANION;
    public static final Companion appContext = COMPANION;

    public static final Tracker tracker = new Tracker();

    /** The logger as older Java callers reach it. */
    public static class Tracker {
        Tracker() {
        }

        /** An event without params; the first argument is the companion the caller holds. */
        public static void logEventDefault(Object source, String eventName) {
            Analytics.logEvent(null, eventName);
        }

        /** A rewarded video shown at a place of the app. */
        public static void logRewardShow(String from) {
            Analytics.logEvent(BundleBuilder.of("from", from), "RewardVideo_show");
        }

        /** A tap on a picture card. */
        public static void logTaskClick(String taskId) {
            Analytics.logEvent(BundleBuilder.of("cardName", taskId), "Card_onClick");
        }

        public static void logEvent(Object params, String eventName) {
            Analytics.logEvent(params, eventName);
        }

        public static void logBundleEvent(Bundle params, String eventName) {
            Analytics.logEvent(params, eventName);
        }
    }

    /** The logger as the reward screens reach it. */
    public static final class Builder {
        private Builder() {
        }

        public static void logEvent(Object params, String eventName) {
            Analytics.logEvent(params, eventName);
        }
    }

    /** An event without params. */
    public static void sendEvent(String eventName) {
        logEvent(null, eventName);
    }

    public static void logSimpleEvent(String eventName) {
        logEvent(null, eventName);
    }

    /** An interstitial ad shown at a placement. */
    public static void logInterstitialShow(String placement) {
        Bundle bundle = new Bundle();
        bundle.putString("placement", placement);
        logEvent(bundle, "Interstitial_show");
    }

    /** The first argument carries the event's params when it is a Bundle; anything else means none. */
    @SuppressWarnings("unchecked")
    public static void logEvent(Object params, String eventName) {
        String paramText = null;
        if (params instanceof Bundle && !((Bundle) params).isEmpty()) {
            Bundle bundle = (Bundle) params;
            StringBuilder builder = new StringBuilder();
            for (String key : bundle.keySet()) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(key).append('=').append(bundle.get(key));
            }
            paramText = builder.toString();
        }
        List<EventRecord> items = (List<EventRecord>) EventReportActivity.reportItems.getValue();
        synchronized (items) {
            items.add(new EventRecord(eventName, paramText));
        }
    }
}
