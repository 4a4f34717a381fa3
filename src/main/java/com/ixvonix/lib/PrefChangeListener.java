/*
 * Listens for setting changes and, by code, refreshes part of a screen. For code 1 the owner is a
 * SettingsActivity, and only two keys cause a redraw.
 */
package com.ixvonix.lib;

import android.content.SharedPreferences;

import com.norsalix.art.activity.SettingsActivity;

/** Hears changed settings; the code picks which screen refreshes. */
public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object owner;
    public final int code;

    public PrefChangeListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        switch (code) {
            case 1: {
                // Settings: the rows drawn from a changed key are drawn again.
                SettingsActivity activity = (SettingsActivity) owner;
                // Other keys are ignored, including a null key.
                if ("prefHighlightAreaPattern".equals(key)) {
                    activity.setupHighlightAreas();
                } else if ("prefAnimEffectThumbnail".equals(key)) {
                    activity.setupEffectThumbnail();
                }
                break;
            }
            default:
                break;
        }
    }
}
