/*
 * On logout from the account dialog, sets the activity's sync state to "NONE".
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.SyncManager;

public final class LogoutListener implements AccountDialog.OnLogoutListener {
    public final FragmentActivity activity;

    public LogoutListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLogout() {
        SyncManager.setSyncState(this.activity, "NONE");
    }
}
