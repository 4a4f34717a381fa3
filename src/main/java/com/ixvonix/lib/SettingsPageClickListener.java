package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.SettingsActivity;

/**
 * Settings page click listener; the code picks the page a click opens: 0 the store, 1 the privacy
 * policy, 2 the skins. None of these pages is part of this build, so a click opens nothing.
 */
public final class SettingsPageClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int code;

    public SettingsPageClickListener(SettingsActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        Logs.debug("Settings", "page " + code + " is not part of this build");
    }
}
