// Stand-in for the Smaato SDK's Open Measurement image tracker (not served by a registry); a is its
// posted start step (shrunk name kept): no viewability is measured (no measurement service).
package com.smaato.sdk.core.openmeasurement;

import android.view.View;

public class OMImageViewabilityTracker {
    public static void a(View view) {
    }
}
