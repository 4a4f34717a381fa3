// Stand-in for the media player MediaCodecUtil (relocated into com.ixvonix.lib): the score provider and the alternate MIME type of Dolby Vision tracks.
package com.ixvonix.lib;

public final class CodecSelector {
    public interface ScoreProvider<T> {
        int getScore(T value);
    }

    public static String alternateType(TrackFormat format) {
        return "video/dolby-vision".equals(format.sampleType) ? "video/hevc" : null;
    }
}
