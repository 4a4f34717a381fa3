package com.ixvonix.lib;

import android.content.Context;

/** Per-placement ad switches kept in the settings. */
public final class AdHint {
    private AdHint() {
    }

    /** Counts one more show of a placement's hint. */
    public static void update(String key) {
        android.content.SharedPreferences prefs = Prefs.getPreferences();
        prefs.edit().putInt(key + "_count", prefs.getInt(key + "_count", 0) + 1).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return Prefs.getBoolean(context, key, defaultValue);
    }

    /** Whether the placement's ad is offered before a picture opens (a switch in the settings, on by default). */
    public static boolean shouldShow(Context context, String placement, boolean defaultValue) {
        return getBoolean(context, "prefAdHint_" + placement, defaultValue);
    }
}
