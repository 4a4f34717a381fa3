// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth) with its sign-in screen:
// nobody is signed in until a sign-in that the app started is completed, which only a test can do
// (src/test/java/com/google/firebase/auth/SignInDesk.java); signOut() clears the user. No network
// connection is opened.
package com.google.firebase.auth;

import android.app.Activity;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;
    private SignInListener pending;

    /** Hears how a started sign-in ended. */
    public interface SignInListener {
        void onSignedIn(FirebaseUser user);

        void onSignInFailed(Exception exception);
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The signed-in user; null until a sign-in completes. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Opens the sign-in screen; the listener hears its end. */
    public synchronized void startSignIn(Activity activity, SignInListener listener) {
        pending = listener;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** The sign-in screen ends: with a user it signs that user in, without one it failed. */
    static void finishSignIn(FirebaseUser user) {
        SignInListener listener;
        synchronized (instance) {
            listener = instance.pending;
            instance.pending = null;
            if (user != null) {
                instance.currentUser = user;
            }
        }
        if (listener == null) {
            return;
        }
        if (user != null) {
            listener.onSignedIn(user);
        } else {
            listener.onSignInFailed(new Exception("sign-in cancelled"));
        }
    }
}
