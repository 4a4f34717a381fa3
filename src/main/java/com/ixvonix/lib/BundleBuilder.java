package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

/** Small builders: event params, and views found by their resource name. */
public final class BundleBuilder {
    private BundleBuilder() {
    }

    /** A bundle holding one string param. */
    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** A bundle holding string params, given as key, value, key, value... */
    public static Bundle of(String key, String value, String... moreKeysAndValues) {
        Bundle bundle = of(key, value);
        for (int i = 0; i + 1 < moreKeysAndValues.length; i += 2) {
            bundle.putString(moreKeysAndValues[i], moreKeysAndValues[i + 1]);
        }
        return bundle;
    }

    public static Bundle bundleOf(String key, String value) {
        return of(key, value);
    }

    /** The view under root whose id has this name, or null when no such id or view exists. */
    public static View findViewByName(Context context, Resources resources, String name, String type, View root) {
        int id = resources.getIdentifier(name, type, context.getPackageName());
        if (id == 0 || root == null) {
            return null;
        }
        return root.findViewById(id);
    }

    public static Bundle build(String key, String value) {
        return of(key, value);
    }
}
