package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

/** {@link Prefs} under another name; getInt/putInt take the key last. */
public final class MiscPref {
    private MiscPref() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return Prefs.getBoolean(context, key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        Prefs.putBoolean(context, key, value);
    }

    public static int getInt(Context context, int defaultValue, String key) {
        return Prefs.getInt(context, key, defaultValue);
    }

    public static void putInt(Context context, int value, String key) {
        Prefs.putInt(context, key, value);
    }

    public static void registerListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Prefs.registerListener(context, listener);
    }

    public static void unregisterListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Prefs.unregisterListener(context, listener);
    }
}
