// Stand-in for Firebase Authentication's user (com.google.firebase:firebase-auth): only the members
// the app reads. The FirebaseAuth stand-in hands one out once a sign-in completes.
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract Uri getPhotoUrl();

    public abstract String getDisplayName();
}
