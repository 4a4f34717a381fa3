// Stand-in for the BidMachine copy of the media3 AnalyticsListener (not served by a registry).
package io.bidmachine.media3.exoplayer.analytics;

public interface AnalyticsListener {
    void onEvents(EventTime eventTime);

    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
