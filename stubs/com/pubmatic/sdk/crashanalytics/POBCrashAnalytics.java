// Stand-in for PubMatic's crash analytics (not served by a registry); the listener's d is its posted
// step (shrunk name kept): the crash reports it collected are dropped once sent.
package com.pubmatic.sdk.crashanalytics;

import java.util.ArrayList;
import java.util.List;

public class POBCrashAnalytics {
    public static class POBCrashReporterListenerImpl {
        public final List<String> reports = new ArrayList<>();

        public static void d(POBCrashReporterListenerImpl listener) {
            listener.reports.clear();
        }
    }
}
