// Stand-in for media3's DefaultAnalyticsCollector as bundled in the BidMachine SDK: hands a player
// event to one analytics listener.
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Tracks;

public final class DefaultAnalyticsCollector {
    private DefaultAnalyticsCollector() {
    }

    public static void h(AnalyticsListener.EventTime eventTime, Tracks tracks, AnalyticsListener listener) {
        listener.onTracksChanged(eventTime, tracks);
    }

    public static void c0(AnalyticsListener.EventTime eventTime, MediaMetadata metadata, AnalyticsListener listener) {
        listener.onMediaMetadataChanged(eventTime, metadata);
    }

    public static void F(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        listener.onPlayerReleased(eventTime);
    }
}
