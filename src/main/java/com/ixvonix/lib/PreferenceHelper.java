package com.ixvonix.lib;

/** The app's settings under another name ({@link PreferenceUtils}). */
public final class PreferenceHelper extends PreferenceUtils {
    public static boolean getBoolean(String key, boolean defaultValue) {
        return Prefs.getBoolean(key, defaultValue);
    }

    /** A copy of the stored set, empty when none; change it and put it back. */
    public static java.util.HashSet<String> getSet(String key) {
        return Prefs.getStringSet(key);
    }

    public static void putSet(String key, java.util.Set<String> value) {
        Prefs.putStringSet(key, value);
    }
}
