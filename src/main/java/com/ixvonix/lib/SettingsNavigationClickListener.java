package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.SettingsActivity;

/** A row of the settings screen; the code picks what a tap does. */
public final class SettingsNavigationClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int code;

    public SettingsNavigationClickListener(SettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // Toolbar back arrow.
                activity.finish();
                break;
            case 1:
                // Contact us.
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            default:
                break;
        }
    }
}
