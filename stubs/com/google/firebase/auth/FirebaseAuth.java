// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth): nobody is ever signed
// in, so getCurrentUser() is always null. No network connection is opened.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The signed-in user; always null, as this stand-in signs nobody in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
