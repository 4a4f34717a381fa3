// Stand-in for the media player Player interface (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public interface PlayerApi {
    interface Listener {
        void onMediaMetadataChanged(Object mediaMetadata);

        void onCues(SubtitleCues cues);
    }
}
