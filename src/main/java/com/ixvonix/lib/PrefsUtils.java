package com.ixvonix.lib;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** The settings store under the name the theme page uses (see {@link PreferenceUtils}). */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    /** A copy of the stored set, to change and put back. */
    public static HashSet<String> getStringSet(Context context, String key) {
        return PreferenceUtils.getStringSet(context, key);
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        PreferenceUtils.putStringSet(context, key, value);
    }
}
