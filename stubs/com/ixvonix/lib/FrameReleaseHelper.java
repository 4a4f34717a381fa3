// Stand-in for the media player VideoFrameReleaseHelper (relocated into com.ixvonix.lib): the display refresh period and offset.
package com.ixvonix.lib;

public class FrameReleaseHelper {
    public long refreshPeriodNs;
    public long refreshOffsetNs;

    public interface DisplayHelper {
        interface Listener {
            void updateRefreshRate(android.view.Display defaultDisplay);
        }
    }
}
