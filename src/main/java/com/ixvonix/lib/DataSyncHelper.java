package com.ixvonix.lib;

import android.content.Context;

/** Marks local data as changed for the cloud sync (hands on to {@link PreferenceTypeTracker}). */
public final class DataSyncHelper {
    private DataSyncHelper() {
    }

    public static void sync(Context context, String dataType) {
        PreferenceTypeTracker.record(context, dataType);
    }
}
