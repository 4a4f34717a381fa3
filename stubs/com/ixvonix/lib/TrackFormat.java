// Stand-in for the media player Format (relocated into com.ixvonix.lib): its sample MIME type and codecs.
package com.ixvonix.lib;

public class TrackFormat {
    public final String sampleType;
    public final String codecs;

    public TrackFormat(String sampleType, String codecs) {
        this.sampleType = sampleType;
        this.codecs = codecs;
    }
}
