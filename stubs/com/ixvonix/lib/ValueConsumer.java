// Stand-in for the media player Consumer (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public interface ValueConsumer {
    void accept(Object value);
}
