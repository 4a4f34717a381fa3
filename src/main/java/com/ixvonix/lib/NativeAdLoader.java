package com.ixvonix.lib;

import android.app.Activity;

/** The app's native ads by placement (loaded through {@link AdConfig}). */
public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    /** Told when an ad shown for a step is over, so the step goes on. */
    public interface AdCallback {
        void onComplete();
    }

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        /** Starts loading the placement's native ad for the screen. */
        public void preload(Activity activity, AdLocation placement, boolean force) {
            if (activity != null) {
                AdConfig.load(activity, placement.id, java.util.Collections.singletonList(placement));
            }
        }
    }
}
