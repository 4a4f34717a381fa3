// Stand-in for media3's MediaMetadata as bundled in the BidMachine SDK: the metadata of the playing item.
package io.bidmachine.media3.common;

public final class MediaMetadata {
}
