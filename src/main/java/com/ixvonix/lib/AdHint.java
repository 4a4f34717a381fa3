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

    public static final AdHint instance = new AdHint();

    /** Whether the placement shows its ad before a picture opens: while ads are on. */
    public static boolean shouldShow(Context context, String placement, boolean unlock) {
        return AdSettings.adEnabled;
    }

    /** Counts a shown ad of the placement. */
    public static void markShown(String placement) {
        update(placement);
    }
}
