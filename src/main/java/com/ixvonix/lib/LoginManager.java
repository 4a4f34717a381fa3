package com.ixvonix.lib;

import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import com.coloring.games.paint.by.number.magic.color.R;

/** Sign-in entry points of the settings screen; sign-in goes with cloud sync. */
public final class LoginManager {
    public static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static boolean isLoginEnabled() {
        return SyncManager.isSyncEnabled();
    }

    /** Asks for a sign-in, then syncs every save slot; a failed sign-in or sync says so. */
    public void showLogin(FragmentActivity activity, String type) {
        LoginHelper.signIn(activity, new LoginResultListener(activity, new SyncManager.Callback() {
            @Override
            public void onSuccess() {
                SyncManager.finishSync(activity);
            }

            @Override
            public void onFailed(Throwable throwable) {
                SyncManager.setSyncState(activity, "FAILED");
                Toaster.Companion.makeText(activity, R.string.log_in_failed, Toast.LENGTH_LONG).show();
            }
        }, true));
    }
}
