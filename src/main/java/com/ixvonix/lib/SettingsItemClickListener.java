package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.SettingsActivity;

/** A row of the settings screen; the code picks what a tap does. */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int code;

    public SettingsItemClickListener(SettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // Back.
                activity.finish();
                break;
            case 1:
                // Coupons: the coupon list screen is not in this build.
                break;
            case 2:
                // Terms of service: no terms page is in this build.
                break;
            case 3:
                // Highlight areas: the pattern chooser is not in this build.
                break;
            default:
                break;
        }
    }
}
