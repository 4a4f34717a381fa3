// Stand-in for the Crashlytics RemoteConfig rollouts subscriber (relocated into com.ixvonix.lib): the rollouts it was told of.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

public class RolloutsSubscriber {
    public final List<String> rollouts = new ArrayList<>();
}
