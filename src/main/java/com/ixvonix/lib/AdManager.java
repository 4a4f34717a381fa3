package com.ixvonix.lib;

import com.norsalix.art.ad.network.StandInAdNetwork;

/** Sets up the ad SDKs the first time anything touches it. */
public final class AdManager {
    /** Reading this sets the ads up (decompiled Kotlin callers touch it before using ads). */
    public static final Companion Companion = new Companion();

    static {
        AdState.initialized = AdSettings.adEnabled && StandInAdNetwork.initialize();
    }

    private AdManager() {
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /** Told when an ad has loaded, failed, been shown or closed, or given its reward. */
    public abstract static class AdCallback {
        public void onAdLoaded(Object data) {
        }

        public void onAdFailed(String errorMsg) {
        }

        public void onAdClosed() {
        }

        public void onAdShown() {
        }

        public void onRewarded() {
        }
    }
}
