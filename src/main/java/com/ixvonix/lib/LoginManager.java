package com.ixvonix.lib;

import android.app.Activity;

import com.coloring.games.paint.by.number.magic.color.R;

/** Sign-in entry points of the settings screen; sign-in goes with cloud sync. */
public final class LoginManager {
    public static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static boolean isLoginEnabled() {
        return SyncManager.isSyncEnabled();
    }

    /** Asks for a sign-in; when none results, says so. */
    public void showLogin(Activity activity, String type) {
        if (!LoginHelper.isSignedIn()) {
            Toaster.Companion.makeText(activity, R.string.log_in_failed, 1).show();
        }
    }
}
