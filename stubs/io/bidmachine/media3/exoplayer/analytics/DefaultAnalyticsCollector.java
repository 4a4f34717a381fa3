// Stand-in for the BidMachine copy of the media3 DefaultAnalyticsCollector (not served by a registry); F (shrunk name) hands an event time to a listener.
package io.bidmachine.media3.exoplayer.analytics;

public class DefaultAnalyticsCollector {
    public static void F(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onEvents(eventTime);
    }
}
