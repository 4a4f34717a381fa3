// Stand-in for a BidMachine copy of a media3 ExoPlayer class (shrunk names, not served by a registry); g tells a listener the device info.
package io.bidmachine.media3.exoplayer.a;

import io.bidmachine.media3.common.DeviceInfo;
import io.bidmachine.media3.common.Player;

public class c {
    public static void g(DeviceInfo info, Player.Listener listener) {
        listener.onDeviceInfoChanged(info);
    }
}
