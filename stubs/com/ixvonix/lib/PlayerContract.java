// Stand-in for the media player Player interface (relocated into com.ixvonix.lib): its listener.
package com.ixvonix.lib;

public interface PlayerContract {
    interface Listener {
        void onAvailableCommandsChanged(Object availableCommands);

        void onDeviceInfoChanged(PlaybackDeviceInfo deviceInfo);
    }
}
