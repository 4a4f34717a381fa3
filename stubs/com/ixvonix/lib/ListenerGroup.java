// Stand-in for the media player listener set event (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public interface ListenerGroup {
    interface Event {
        void invoke(Object listener);
    }
}
