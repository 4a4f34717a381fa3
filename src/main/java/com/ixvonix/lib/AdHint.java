package com.ixvonix.lib;

import android.content.Context;

/** Per-placement ad switches kept in the settings. */
public final class AdHint {
    private AdHint() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return Prefs.getBoolean(context, key, defaultValue);
    }
}
