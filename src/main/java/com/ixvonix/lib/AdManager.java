package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.ad.network.StandInAdNetwork;

/** Sets up the ad SDKs when the app starts; holds the callbacks of the app's ad loaders. */
public final class AdManager {
    /** Decompiled Kotlin callers touch it before using ads. */
    public static final Companion Companion = new Companion();

    /** Starts the ad networks' SDKs unless ads are off (the app does at its start). */
    public static void initialize(Context context) {
        AdState.initialized = AdSettings.adEnabled && StandInAdNetwork.initialize(context);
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

    /** A rewarded ad's listener: loaded or failed, then shown, rewarded (amount, type) and closed. */
    public abstract static class AdListener {
        public void onAdLoaded(Object ad) {
        }

        public void onAdFailed(String error) {
        }

        public void onAdShown() {
        }

        public void onRewarded(int amount, String type) {
        }

        public void onAdClosed() {
        }
    }
}
