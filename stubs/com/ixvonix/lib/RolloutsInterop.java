// Stand-in for the RemoteConfig rollouts interop (relocated into com.ixvonix.lib): with no Remote Config
// rollouts on the device, a subscriber registered with it is told of none.
package com.ixvonix.lib;

public class RolloutsInterop {
    public void register(RolloutsSubscriber subscriber) {
    }
}
