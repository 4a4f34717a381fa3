package com.ixvonix.lib;

/** Callbacks of the app's ad loaders. */
public final class AdManager {
    private AdManager() {
    }

    /** Told when an ad has loaded, failed, or been closed. */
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
