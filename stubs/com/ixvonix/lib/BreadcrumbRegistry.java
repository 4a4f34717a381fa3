// Stand-in for the Crashlytics breadcrumb source (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public interface BreadcrumbRegistry {
    void register(BreadcrumbListener listener);
}
