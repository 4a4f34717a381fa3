package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/** The player's account, as Firebase Authentication reports it. */
public final class LoginHelper {
    public static final LoginHelper INSTANCE = new LoginHelper();

    private LoginHelper() {
    }

    /** Hears how a sign-in ended. */
    public interface LoginCallback {
        void onFailure();

        void onSuccess();
    }

    public static boolean isSignedIn() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    /** Signs in through the sign-in screen; an account that is signed in already succeeds at once. */
    public static void signIn(Activity activity, LoginListener listener) {
        if (isSignedIn()) {
            listener.onSuccess();
            return;
        }
        FirebaseAuth.getInstance().startSignIn(activity, new FirebaseAuth.SignInListener() {
            @Override
            public void onSignedIn(FirebaseUser user) {
                listener.onSuccess();
            }

            @Override
            public void onSignInFailed(Exception exception) {
                listener.onFailed();
            }
        });
    }

    public static void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Reports success when the sign-in screen left a signed-in user behind. */
    public static void handleSignInResult(Activity activity, Intent data, LoginCallback callback) {
        if (isSignedIn()) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    /** The signed-in player's name, or "" when nobody is signed in. */
    public static String getAccountName(Context context) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String name = user != null ? user.getDisplayName() : null;
        return name != null ? name : "";
    }
}
