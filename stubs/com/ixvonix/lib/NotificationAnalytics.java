// Stand-in for the Firebase Messaging notification analytics (relocated into com.ixvonix.lib): a received notification goes to the app analytics log.
package com.ixvonix.lib;

import android.content.Intent;

public final class NotificationAnalytics {
    public static void logReceived(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Analytics.logEvent(intent.getExtras(), "_nr");
        }
    }
}
