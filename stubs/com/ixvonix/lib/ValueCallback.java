// Stand-in for the InMobi SDK value callback (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public interface ValueCallback {
    void onReceiveValue(Object value);
}
