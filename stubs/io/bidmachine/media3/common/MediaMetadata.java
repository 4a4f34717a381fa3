// Stand-in for the BidMachine copy of the media3 MediaMetadata (not served by a registry).
package io.bidmachine.media3.common;

public class MediaMetadata {
    public CharSequence title;
}
