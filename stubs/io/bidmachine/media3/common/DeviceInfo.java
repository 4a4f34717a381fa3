// Stand-in for the BidMachine copy of the media3 DeviceInfo (not served by a registry).
package io.bidmachine.media3.common;

public class DeviceInfo {
    public int maxVolume;
}
