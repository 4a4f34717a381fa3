// Stand-in for media3's Tracks as bundled in the BidMachine SDK: the tracks of the playing item.
package io.bidmachine.media3.common;

public final class Tracks {
}
