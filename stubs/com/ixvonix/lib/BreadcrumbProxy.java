// Stand-in for the Crashlytics breadcrumb source proxy (relocated into com.ixvonix.lib): the current source and the listeners queued for the real one.
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbProxy {
    public BreadcrumbRegistry source = new DisabledBreadcrumbRegistry();
    public final List<BreadcrumbListener> pendingListeners = new ArrayList<>();
}
