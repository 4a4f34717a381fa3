// Stand-in for the Crashlytics native component proxy (relocated into com.ixvonix.lib): the component once it is available.
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReference;

public class NativeComponentProxy {
    public final AtomicReference<NativeComponent> availableComponent = new AtomicReference<>();
}
