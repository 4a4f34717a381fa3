/*
 * Opens the app's settings file and reads and writes it by key. Methods without a context use the
 * PaintingApplication instance, so they need it to exist. The set and context-taking boolean
 * writers hand on to PreferenceUtils, which opens the same file through getPreferences. All writes
 * use apply.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.norsalix.art.PaintingApplication;

import java.util.HashSet;
import java.util.Set;

/** The app's settings, kept in its default SharedPreferences. */
public final class Prefs {
    private Prefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        // The name is the package name plus "_preferences", the file PreferenceManager's default
        // preferences use, so both see the same values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences() {
        return getPreferences(PaintingApplication.getInstance());
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static String getString(String key) {
        return getPreferences(PaintingApplication.getInstance()).getString(key, null);
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    private static SharedPreferences app() {
        return getPreferences(PaintingApplication.getInstance());
    }

    public static void putString(String key, String value) {
        app().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return app().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        app().edit().putInt(key, value).apply();
    }

    /** A copy of the stored set (empty when absent), safe to change and store back. */
    public static HashSet<String> getStringSet(String key) {
        // A null default tells an absent key apart; either way the caller gets a new set it may
        // change.
        Set<String> stored = app().getStringSet(key, null);
        return stored == null ? new HashSet<>() : new HashSet<>(stored);
    }

    public static void putStringSet(String key, Set<String> value) {
        // Copying keeps the stored set apart from a set the caller goes on changing.
        app().edit().putStringSet(key, new HashSet<>(value)).apply();
    }

    /** Value first, key second, as the reward screens call it. */
    public static void putInt(int value, String key) {
        // Swaps the arguments into the key-first order of the other putInt.
        putInt(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return app().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        app().edit().putBoolean(key, value).apply();
    }

    /**
     * Uses the given context rather than the application instance, but the same file.
     */
    public static HashSet<String> getStringSet(Context context, String key) {
        return PreferenceUtils.getStringSet(context, key);
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        PreferenceUtils.putStringSet(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceUtils.putBoolean(context, key, value);
    }
}
