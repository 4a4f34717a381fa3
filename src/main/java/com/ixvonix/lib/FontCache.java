package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/** Typefaces loaded from the app's assets, each loaded once. */
public final class FontCache {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    private FontCache() {
    }

    /** The typeface of an asset font file. */
    public static Typeface getTypeface(Context context, String assetName) {
        return Companion.get(context, assetName);
    }

    public static final class Companion {
        private Companion() {
        }

        public static Typeface get(Context context, String assetName) {
            synchronized (cache) {
                Typeface typeface = cache.get(assetName);
                if (typeface == null) {
                    try {
                        typeface = Typeface.createFromAsset(context.getAssets(), assetName);
                    } catch (RuntimeException e) {
                        // the font file is not shipped: the bold system font stands in for it
                        typeface = Typeface.DEFAULT_BOLD;
                    }
                    cache.put(assetName, typeface);
                }
                return typeface;
            }
        }
    }
}
