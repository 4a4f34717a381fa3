// Stand-in for the media player DeviceInfo (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public class PlaybackDeviceInfo {
    public final int maxVolume;

    public PlaybackDeviceInfo(int maxVolume) {
        this.maxVolume = maxVolume;
    }
}
