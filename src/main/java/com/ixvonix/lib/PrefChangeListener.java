package com.ixvonix.lib;

import android.content.SharedPreferences;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.SettingsActivity;

/** Hears preference changes for its owner; the code picks what a change updates. */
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
                // Settings: the thumbnails follow the stored choices.
                SettingsActivity activity = (SettingsActivity) owner;
                if ("prefAnimEffectThumbnail".equals(key) && !PaintingApplication.disableEffects) {
                    activity.setupEffectThumbnail();
                } else if ("prefHighlightAreaPattern".equals(key)) {
                    activity.setupHighlightAreas();
                }
                break;
            }
            default:
                break;
        }
    }
}
