package com.ixvonix.lib;

import android.content.Context;

/**
 * Marks a kind of local data as changed, so the next cloud sync takes it up. The marks are kept
 * in the app's settings, one flag per data type.
 */
public final class PreferenceTypeTracker {
    private PreferenceTypeTracker() {
    }

    public static void record(Context context, String dataType) {
        PreferenceUtils.putBoolean(context, "prefSyncChanged_" + dataType, true);
    }

    /** Whether the data type changed since the last sync. */
    public static boolean isChanged(Context context, String dataType) {
        return PreferenceUtils.getBoolean(context, "prefSyncChanged_" + dataType, false);
    }
}
