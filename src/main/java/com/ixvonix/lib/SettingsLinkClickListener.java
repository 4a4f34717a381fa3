package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsalix.art.activity.SettingsActivity;

/** A row of the settings screen; the code picks what a tap does. */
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
                // Widget: the add-widget guide (AddWidgetActivity) is not in this build.
                break;
            case 1: {
                // Rate us: the app's store page, in the store app or else in a browser.
                String packageName = activity.getPackageName();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            }
            default:
                break;
        }
    }
}
