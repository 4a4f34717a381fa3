package com.ixvonix.lib;

import android.os.Bundle;

/** Builds a Bundle of string params. */
public final class BundleBuilder {
    private BundleBuilder() {
    }

    public static Bundle of(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    public static Bundle bundleOf(String key, String value) {
        return of(key, value);
    }
}
