package com.ixvonix.lib;

import android.content.Context;

/** Marks local data as changed so the next cloud sync uploads it (kept as a set of changed types). */
public final class CloudSyncManager {
    private CloudSyncManager() {
    }

    public static void markChanged(Context context, String type) {
        java.util.Set<String> changed = SharedPrefUtils.getStringSet(context, "prefCloudSyncChangedTypes");
        changed.add(type);
        SharedPrefUtils.putStringSet(context, "prefCloudSyncChangedTypes", changed);
    }
}
