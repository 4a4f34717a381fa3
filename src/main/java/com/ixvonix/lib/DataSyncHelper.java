package com.ixvonix.lib;

import android.content.Context;

/** Marks local data as changed for the cloud sync (hands on to {@link CloudSyncManager}, whose marks the sync reads). */
public final class DataSyncHelper {
    private DataSyncHelper() {
    }

    public static void sync(Context context, String dataType) {
        CloudSyncManager.markChanged(context, dataType);
    }
}
