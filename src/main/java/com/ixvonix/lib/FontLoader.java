package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;

/** Asset fonts, each loaded once (hands on to {@link FontCache}). */
public final class FontLoader {
    private FontLoader() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static Typeface getTypeface(Context context, String assetName) {
            return FontCache.Companion.get(context, assetName);
        }
    }
}
