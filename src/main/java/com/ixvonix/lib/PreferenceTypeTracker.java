package com.ixvonix.lib;

import android.content.Context;

/** Marks a kind of local data as changed, so the next cloud sync takes it up (CloudSyncManager). */
public final class PreferenceTypeTracker {
    private PreferenceTypeTracker() {
    }

    public static void record(Context context, String dataType) {
        CloudSyncManager.markChanged(context, dataType);
    }
}
