// Stand-in for the BidMachine copy of the media3 Player (not served by a registry).
package io.bidmachine.media3.common;

public interface Player {
    interface Listener {
        void onMediaMetadataChanged(MediaMetadata mediaMetadata);

        void onDeviceInfoChanged(DeviceInfo deviceInfo);
    }
}
