package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

/** What the app's ad loaders report back. */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    /**
     * A load/show listener: onRewardSuccess when an ad is ready (load), onRewardFail when none
     * could be had, onAdClosed when a shown ad is closed, onError when showing failed.
     */
    public abstract static class AdListener implements OnAdClosedListener {
        @Override
        public void onAdClosed() {
        }

        public void onError(int code, @Nullable String message) {
        }

        public void onRewardFail(@Nullable String adSource) {
        }

        public void onRewardSuccess(@Nullable Object ad) {
        }

        public void onRewarded() {
        }
    }
}
