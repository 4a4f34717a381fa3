package com.ixvonix.lib;

import android.os.Bundle;

/** A one-entry Bundle (see {@link BundleBuilder}). */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static Bundle create(String key, String value) {
        return BundleBuilder.of(key, value);
    }
}
