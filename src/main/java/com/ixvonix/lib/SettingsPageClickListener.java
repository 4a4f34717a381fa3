package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.SettingsActivity;

/** A row of the settings screen; the code picks what a tap does. */
public final class SettingsPageClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int code;

    public SettingsPageClickListener(SettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // Remove ads: the store screens are not in this build.
                break;
            case 1:
                // Privacy policy: no policy page is in this build.
                break;
            case 2:
                // Skin: the skin chooser is not in this build.
                break;
            default:
                break;
        }
    }
}
