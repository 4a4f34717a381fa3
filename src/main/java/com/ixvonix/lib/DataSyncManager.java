package com.ixvonix.lib;

import android.content.Context;

/** Marks saved data for the next cloud sync (hands on to {@link CloudSyncManager}). */
public final class DataSyncManager {
    private DataSyncManager() {
    }

    public static void markChanged(Context context, String type) {
        CloudSyncManager.markChanged(context, type);
    }
}
