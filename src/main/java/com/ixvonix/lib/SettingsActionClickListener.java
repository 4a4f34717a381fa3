package com.ixvonix.lib;

import android.content.Intent;
import android.view.View;

import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.SettingsActivity;

/** Settings action click listener; the code picks what a click does. */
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
                // Log out signs out, ends cloud sync and hides the row.
                LoginHelper.signOut();
                SyncManager.setSyncState(activity, "NONE");
                SyncManager.loginState.setValue(false);
                activity.logOutText.setVisibility(View.GONE);
                break;
            case 1:
                // Clear cache frees the files that can be made again.
                new SettingsPermissionCallback(activity).onClearCacheClick();
                break;
            case 2:
                // The version label leads to the developer screen, which closes itself unless the
                // remote admin version allows this build.
                activity.startActivity(new Intent(activity, DeveloperActivity.class));
                break;
            case 3:
                // The effect row turns the painting animation effect on or off; the thumbnail
                // follows through the preference listener.
                boolean effectOn = MiscPref.getBoolean(activity, "prefAnimEffectThumbnail", FeatureFlags.paintAnimEffect);
                MiscPref.putBoolean(activity, "prefAnimEffectThumbnail", !effectOn);
                break;
            default:
                break;
        }
    }
}
