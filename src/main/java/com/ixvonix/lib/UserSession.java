/*
 * One shared instance; the sign-in check ignores the context and asks LoginHelper.
 */
package com.ixvonix.lib;

import android.content.Context;

/** The player's signed-in session. */
public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    public static boolean isLoggedIn(Context context) {
        return LoginHelper.isSignedIn();
    }
}
