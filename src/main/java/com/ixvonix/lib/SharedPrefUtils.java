package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.PaintingApplication;

import java.util.HashSet;
import java.util.Set;

/** The app's settings (see {@link Prefs}) under another name. */
public final class SharedPrefUtils {
    private SharedPrefUtils() {
    }

    /** A copy of the stored set, empty when none; change it and put it back. */
    public static Set<String> getStringSet(Context context, String key) {
        return new HashSet<>(Prefs.getPreferences(context).getStringSet(key, new HashSet<>()));
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        Prefs.getPreferences(context).edit().putStringSet(key, new HashSet<>(value)).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return Prefs.getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        Prefs.getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key) {
        return Prefs.getPreferences(PaintingApplication.getInstance()).getLong(key, 0L);
    }
}
