package com.ixvonix.lib;

import android.app.Activity;

import org.jetbrains.annotations.Nullable;

/** What the app's ad loaders report back. */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    public static final class Companion {
        /** Loads the native ads shown on detail pages. */
        public static final NativeLoader nativeLoader = new NativeLoader();

        private Companion() {
        }
    }

    /** Loads a native ad of an ad unit for a screen (through {@link AdConfig}). */
    public static final class NativeLoader {
        private NativeLoader() {
        }

        public void load(Activity activity, String adUnitId, boolean rewarded) {
            AdConfig.load(activity, adUnitId, null);
        }
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    /**
     * A listener in the shape the theme page writes it: onLoaded / onLoadFailed for a load,
     * onShow, onRewarded and onClose for a shown ad.
     */
    public abstract static class AdCallback extends AdListener {
        public void onClose() {
        }

        public void onRewarded(int code, @Nullable String message) {
        }

        public void onShow() {
        }

        public void onLoaded(@Nullable Object ad) {
        }

        public void onLoadFailed(@Nullable String error) {
        }

        @Override
        public final void onAdClosed() {
            onClose();
        }

        @Override
        public final void onRewarded() {
            onRewarded(0, null);
        }

        @Override
        public final void onRewardSuccess(@Nullable Object ad) {
            onLoaded(ad);
        }

        @Override
        public final void onRewardFail(@Nullable String adSource) {
            onLoadFailed(adSource);
        }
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
