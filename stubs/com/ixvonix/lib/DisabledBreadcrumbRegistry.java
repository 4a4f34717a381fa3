// Stand-in for the Crashlytics disabled breadcrumb source (relocated into com.ixvonix.lib): while analytics is absent it sends no breadcrumbs, so a listener is only queued by the proxy.
package com.ixvonix.lib;

public class DisabledBreadcrumbRegistry implements BreadcrumbRegistry {
    @Override
    public void register(BreadcrumbListener listener) {
    }
}
