// Stand-in for the Smaato SDK's view visibility observer (not served by a registry); c is its
// posted check (shrunk name kept): it keeps whether the watched view is shown.
package com.smaato.sdk.core.mvvm.view;

import android.view.View;

public class ViewVisibilityObserver {
    private final View view;
    public boolean visible;

    public ViewVisibilityObserver(View view) {
        this.view = view;
    }

    public static void c(ViewVisibilityObserver observer) {
        observer.visible = observer.view.isShown();
    }
}
