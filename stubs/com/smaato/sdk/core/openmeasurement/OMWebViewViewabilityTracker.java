// Stand-in for the Smaato SDK's Open Measurement web-view tracker (not served by a registry); a and b
// are its posted steps (shrunk names kept): b starts tracking a web view, a stops the tracker.
package com.smaato.sdk.core.openmeasurement;

import android.webkit.WebView;

public class OMWebViewViewabilityTracker {
    public static WebView trackedView;
    public boolean stopped;

    public static void a(OMWebViewViewabilityTracker tracker) {
        tracker.stopped = true;
        trackedView = null;
    }

    public static void b(WebView view) {
        trackedView = view;
    }
}
