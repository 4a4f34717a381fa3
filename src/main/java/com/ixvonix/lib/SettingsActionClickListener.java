package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.SettingsActivity;

/** A row of the settings screen; the code picks what a tap does. */
public final class SettingsActionClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int code;

    public SettingsActionClickListener(SettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // Log out: sign-in is not rebuilt, so nobody is signed in and the row is hidden.
                break;
            case 1:
                new SettingsPermissionCallback(activity).onClearCacheClick();
                break;
            case 2:
                // Version: nothing to open.
                break;
            case 3:
                // Paint effect: switches the effect on or off; the thumbnail follows through the
                // screen's preference listener.
                MiscPref.putBoolean(activity, "prefAnimEffectThumbnail",
                        !MiscPref.getBoolean(activity, "prefAnimEffectThumbnail", FeatureFlags.paintAnimEffect));
                break;
            default:
                break;
        }
    }
}
