package com.ixvonix.lib;

/** A listener of playback analytics events. */
public interface AnalyticsEventListener {
    /** When an event happened. */
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
