// Stand-in for the SafeDK SDK's touch detector (not rebuilt here): the app reports every activity
// touch to it; the stand-in keeps nothing.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {
    }

    public static void activityOnTouch(String sdkTag, MotionEvent event) {
    }

    public static void viewOnTouch(String sdkTag, View view, MotionEvent event) {
    }
}
