/*
 * Handles the settings clear-cache action, clearing the activity's cache when the required
 * permissions are held and otherwise asking for them.
 */
package com.ixvonix.lib;

import androidx.core.app.ActivityCompat;

import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.SettingsActionFragment;

public final class SettingsPermissionCallback implements SettingsActionFragment.Listener {
    public final SettingsActivity activity;

    public SettingsPermissionCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClearCacheClick() {
        // Ask for the required permissions first; run the action only once they are granted.
        String[] permissions = PermissionUtil.REQUIRED_PERMISSIONS;
        if (!PermissionUtil.hasPermissions(activity, permissions)) {
            // Request code 1001 tags the result delivered to the activity; this method returns
            // without clearing, and nothing here retries after the grant.
            ActivityCompat.requestPermissions(activity, permissions, 1001);
            return;
        }
        SettingsActivity settings = activity;
        settings.clearCache();
    }
}
