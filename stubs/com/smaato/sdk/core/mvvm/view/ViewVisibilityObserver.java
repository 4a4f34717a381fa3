// Stand-in for the Smaato SDK's view visibility observer (not served by a registry); c is its
// posted check (shrunk name kept): no ad view is watched.
package com.smaato.sdk.core.mvvm.view;

public class ViewVisibilityObserver {
    public static void c(ViewVisibilityObserver observer) {
    }
}
