package com.ixvonix.lib;

import android.app.Activity;

/** One rewarded ad placement, as the finish screen loads and shows it (see {@link AdConfig}). */
public final class RewardedAdUnit {
    public final String placement;

    public RewardedAdUnit(String placement) {
        this.placement = placement;
    }

    /** Loads an ad (or finds the loaded one); the listener hears onAdLoaded or onAdFailed. */
    public void load(Activity activity, AdManager.AdListener listener) {
        AdConfig.loader(placement).load(activity, new AdCallbacks.AdListener() {
            @Override
            public void onRewardSuccess(Object ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onRewardFail(String adSource) {
                listener.onAdFailed(adSource);
            }
        });
    }

    /** Shows the loaded ad; the listener hears onAdShown, onRewarded and onAdClosed. */
    public void show(Activity activity, AdManager.AdListener listener) {
        AdConfig.loader(placement).show(activity, new AdCallbacks.AdListener() {
            @Override
            public void onRewarded() {
                listener.onAdShown();
                listener.onRewarded(1, placement);
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onError(int code, String message) {
                listener.onAdFailed(message);
            }
        });
    }
}
