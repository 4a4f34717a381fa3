package com.ixvonix.lib;

import android.content.Context;

/** Whether a player is signed in; see {@link LoginHelper}. */
public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    public static boolean isLoggedIn(Context context) {
        return LoginHelper.isSignedIn();
    }
}
