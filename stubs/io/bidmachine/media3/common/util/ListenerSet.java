// Stand-in for the BidMachine copy of the media3 ListenerSet (not served by a registry).
package io.bidmachine.media3.common.util;

public class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }
}
