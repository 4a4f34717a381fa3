// Stand-in for the Crashlytics RemoteConfig rollouts subscriber (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public class RolloutsSubscriber {
}
