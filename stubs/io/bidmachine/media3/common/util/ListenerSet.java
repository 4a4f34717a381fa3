// Stand-in for media3's ListenerSet as bundled in the BidMachine SDK: the event it sends to each listener.
package io.bidmachine.media3.common.util;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
