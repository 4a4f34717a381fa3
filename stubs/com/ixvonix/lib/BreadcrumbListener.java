// Stand-in for the Crashlytics breadcrumb handler (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public interface BreadcrumbListener {
}
