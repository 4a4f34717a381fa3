package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.norsalix.art.PaintingApplication;

/** The app's settings, kept in its default SharedPreferences. */
public final class Prefs {
    private Prefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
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
}
