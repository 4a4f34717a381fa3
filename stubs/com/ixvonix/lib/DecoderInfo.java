// Stand-in for the media player MediaCodecInfo (relocated into com.ixvonix.lib): its MIME type and the codecs it decodes.
package com.ixvonix.lib;

import java.util.Set;

public class DecoderInfo {
    public final String type;
    public final Set<String> codecs;

    public DecoderInfo(String type, Set<String> codecs) {
        this.type = type;
        this.codecs = codecs;
    }

    public boolean supports(TrackFormat format, boolean strict) {
        return format.codecs == null || codecs.contains(format.codecs);
    }
}
