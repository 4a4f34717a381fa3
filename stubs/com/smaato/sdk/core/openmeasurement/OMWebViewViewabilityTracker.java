// Stand-in for the Smaato SDK's Open Measurement web-view tracker (not served by a registry); a and b
// are its posted stop and start steps (shrunk names kept): no viewability is measured (no measurement service).
package com.smaato.sdk.core.openmeasurement;

import android.webkit.WebView;

public class OMWebViewViewabilityTracker {
    public static void a(OMWebViewViewabilityTracker tracker) {
    }

    public static void b(WebView view) {
    }
}
