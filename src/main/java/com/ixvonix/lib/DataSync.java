package com.ixvonix.lib;

import android.content.Context;

/** The cloud sync as the theme page reaches it (hands on to {@link DataSyncHelper}). */
public final class DataSync {
    public static final DataSync instance = new DataSync();

    private DataSync() {
    }

    public static void sync(Context context, String dataType) {
        DataSyncHelper.sync(context, dataType);
    }
}
