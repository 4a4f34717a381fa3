// Stand-in for media3's AnalyticsListener as bundled in the BidMachine SDK: the player events the
// analytics collector forwards.
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Tracks;

public interface AnalyticsListener {
    void onTracksChanged(EventTime eventTime, Tracks tracks);

    void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata);

    /** The player was released (like the SDK's other events, a listener may leave it out). */
    default void onPlayerReleased(EventTime eventTime) {
    }

    /** When an event happened. */
    final class EventTime {
    }
}
