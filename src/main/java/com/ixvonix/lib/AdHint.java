package com.ixvonix.lib;

import android.content.Context;

/** Per-placement ad switches and counts kept in the settings. */
public final class AdHint {
    private AdHint() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return Prefs.getBoolean(context, key, defaultValue);
    }

    /** Counts one more ad shown under the key. */
    public static void update(String key) {
        Prefs.putInt(key + "_count", Prefs.getInt(key + "_count", 0) + 1);
    }
}
