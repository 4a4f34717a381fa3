package com.google.firebase.auth;

import android.net.Uri;

/** Test-only end of the sign-in stand-in's screen: completes (or cancels) the sign-in the app started. */
public final class SignInDesk {
    private SignInDesk() {
    }

    public static void complete(String name) {
        FirebaseAuth.finishSignIn(new FirebaseUser() {
            public String getUid() {
                return "uid-" + name;
            }

            public Uri getPhotoUrl() {
                return null;
            }

            public String getDisplayName() {
                return name;
            }
        });
    }

    public static void cancel() {
        FirebaseAuth.finishSignIn(null);
    }
}
