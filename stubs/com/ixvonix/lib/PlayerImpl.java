// Stand-in for the media player ExoPlayerImpl (relocated into com.ixvonix.lib): its media metadata and component listener.
package com.ixvonix.lib;

public class PlayerImpl {
    public Object mediaMetadata;

    public final class ComponentListener {
        public final PlayerImpl this$0 = PlayerImpl.this;
    }
}
