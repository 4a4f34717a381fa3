// Stand-in for the RemoteConfig rollouts interop (relocated into com.ixvonix.lib): the subscribers registered with it.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

public class RolloutsInterop {
    public final List<RolloutsSubscriber> subscribers = new ArrayList<>();

    public void register(RolloutsSubscriber subscriber) {
        subscribers.add(subscriber);
    }
}
