/*
 * Reads and writes single settings by key in the store that Prefs.getPreferences returns for a
 * context. Every write uses apply, so the change is visible in memory at once and goes to disk
 * later. Set reads and writes copy the set both ways, so callers never hold the set the store
 * keeps.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The app's settings (the same store as {@link Prefs}), read and written by key. */
public class PreferenceUtils {
    public static String getString(Context context, String key) {
        // Null when the key is absent.
        return Prefs.getPreferences(context).getString(key, null);
    }

    /** A copy of the stored set, empty when none; change it and put it back. */
    public static HashSet<String> getStringSet(Context context, String key) {
        // The set from SharedPreferences must not be changed, so a copy is returned; an absent key
        // gives an empty copy.
        return new HashSet<>(Prefs.getPreferences(context).getStringSet(key, new HashSet<>()));
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        // Copies the value so that later changes to the caller's set do not alter the set passed
        // to the store.
        Prefs.getPreferences(context).edit().putStringSet(key, new HashSet<>(value)).apply();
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

    /**
     * SharedPreferences keeps its listeners weakly, so the caller must hold a reference to the
     * listener for as long as it should hear changes.
     */
    public static void registerListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Prefs.getPreferences(context).registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Prefs.getPreferences(context).unregisterOnSharedPreferenceChangeListener(listener);
    }
}
