package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.activity.SettingsActivity;

/** Settings link click listener; the code picks what a click opens. */
public final class SettingsLinkClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int code;

    public SettingsLinkClickListener(SettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // The widget row opens the guide for adding the home-screen widget.
                activity.startActivity(new Intent(activity, AddWidgetActivity.class));
                break;
            case 1:
                // Rate us opens the app's page in the store app, when one is installed.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Logs.debug("Settings", "no store app");
                }
                break;
            default:
                break;
        }
    }
}
