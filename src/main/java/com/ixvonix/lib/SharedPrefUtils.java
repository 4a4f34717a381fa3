package com.ixvonix.lib;

import com.norsalix.art.PaintingApplication;

/** The app's settings under another name ({@link PreferenceUtils}). */
public final class SharedPrefUtils extends PreferenceUtils {
    public static long getLong(String key) {
        return Prefs.getPreferences(PaintingApplication.getInstance()).getLong(key, 0L);
    }
}
