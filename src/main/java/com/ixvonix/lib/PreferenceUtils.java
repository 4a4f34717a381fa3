package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings (the same store as {@link Prefs}), read and written by key. */
public class PreferenceUtils {
    public static String getString(Context context, String key) {
        return Prefs.getPreferences(context).getString(key, null);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return Prefs.getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        Prefs.getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return Prefs.getPreferences(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        Prefs.getPreferences(context).edit().putLong(key, value).apply();
    }

    /** The default comes before the key. */
    public static int getInt(Context context, int defaultValue, String key) {
        return Prefs.getPreferences(context).getInt(key, defaultValue);
    }

    /** The value comes before the key. */
    public static void putInt(Context context, int value, String key) {
        Prefs.getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void registerListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Prefs.getPreferences(context).registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Prefs.getPreferences(context).unregisterOnSharedPreferenceChangeListener(listener);
    }
}
