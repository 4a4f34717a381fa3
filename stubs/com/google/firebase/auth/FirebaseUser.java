// Stand-in for Firebase Authentication's user (com.google.firebase:firebase-auth): only the members
// the app reads. The FirebaseAuth stand-in never hands one out.
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract Uri getPhotoUrl();

    public abstract String getDisplayName();
}
