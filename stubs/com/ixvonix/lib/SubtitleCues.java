// Stand-in for the media player CueGroup (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

import java.util.List;

public class SubtitleCues {
    public final List<CharSequence> cues;

    public SubtitleCues(List<CharSequence> cues) {
        this.cues = cues;
    }
}
