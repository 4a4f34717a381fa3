package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/** Typefaces loaded from the app's assets, each loaded once. */
public final class FontCache {
    public static final int COMPANION = 0;
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    private FontCache() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static Typeface get(Context context, String assetName) {
            synchronized (cache) {
                Typeface typeface = cache.get(assetName);
                if (typeface == null) {
                    typeface = Typeface.createFromAsset(context.getAssets(), assetName);
                    cache.put(assetName, typeface);
                }
                return typeface;
            }
        }
    }
}
