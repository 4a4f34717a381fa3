package androidx.credentials.playservices.controllers.BeginSignIn;

import android.os.Bundle;

/** A shared helper that the build's code shrinker placed here: a Bundle of two string pairs. */
public final class CredentialProviderBeginSignInController$$ExternalSyntheticOutline0 {
    private CredentialProviderBeginSignInController$$ExternalSyntheticOutline0() {
    }

    public static Bundle m(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
