// Stand-in for the app's sign-in entry (Google / Firebase sign-in is not rebuilt): sign-in is
// offered, but showLogin opens nothing, so nobody is ever signed in. No network connection.
package com.ixvonix.lib;

import android.app.Activity;

public final class LoginManager {
    public static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static boolean isLoginEnabled() {
        return true;
    }

    /** Would open the sign-in screen for the given placement. */
    public void showLogin(Activity activity, String type) {
    }
}
