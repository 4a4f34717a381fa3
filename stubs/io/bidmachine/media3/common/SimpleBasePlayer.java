// Stand-in for the BidMachine copy of the media3 SimpleBasePlayer (not served by a registry); o (shrunk name) tells a listener the metadata.
package io.bidmachine.media3.common;

public class SimpleBasePlayer {
    public static void o(MediaMetadata metadata, Player.Listener listener) {
        listener.onMediaMetadataChanged(metadata);
    }
}
