// Stand-in for PubMatic's crash analytics (not served by a registry); the listener's d is its posted
// step (shrunk name kept): no crash reports are collected, so none is sent.
package com.pubmatic.sdk.crashanalytics;

public class POBCrashAnalytics {
    public static class POBCrashReporterListenerImpl {
        public static void d(POBCrashReporterListenerImpl listener) {
        }
    }
}
