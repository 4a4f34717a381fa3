// Stand-in for the media player ExoPlayerImpl (relocated into com.ixvonix.lib): its available commands.
package com.ixvonix.lib;

public class PlayerCore {
    public Object availableCommands;
}
