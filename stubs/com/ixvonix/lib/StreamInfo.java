// Stand-in for the media player FLAC stream info (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public class StreamInfo {
    public final int sampleRate;
    public final long totalSamples;

    public StreamInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
