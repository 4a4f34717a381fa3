// Stand-in for the Smaato SDK's Open Measurement image tracker (not served by a registry); a is its
// posted step (shrunk name kept): it starts tracking the image view.
package com.smaato.sdk.core.openmeasurement;

import android.view.View;

public class OMImageViewabilityTracker {
    public static View trackedView;

    public static void a(View view) {
        trackedView = view;
    }
}
