/*
 * Static shortcuts to the app's preferences, with the application instance as the context. getLong
 * reads the preferences directly and gives 0 for a missing key; the other methods hand off to
 * Prefs.
 */
package com.ixvonix.lib;

import com.norsalix.art.PaintingApplication;

/** The app's settings under another name ({@link PreferenceUtils}). */
public final class SharedPrefUtils extends PreferenceUtils {
    public static long getLong(String key) {
        return Prefs.getPreferences(PaintingApplication.getInstance()).getLong(key, 0L);
    }

    public static String getString(String key) {
        return Prefs.getString(key);
    }

    public static void putString(String key, String value) {
        Prefs.putString(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        Prefs.putBoolean(key, value);
    }
}
