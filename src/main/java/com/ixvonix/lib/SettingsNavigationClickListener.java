package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.SettingsActivity;

/** Settings navigation click listener; the code picks what a click does. */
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
                // The toolbar's up arrow closes the screen.
                activity.finish();
                break;
            case 1:
                // Contact us opens the feedback screen.
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            default:
                break;
        }
    }
}
