package com.ixvonix.lib;

import android.app.Activity;

/**
 * Shows the ads of {@link AdConfig}'s placements. The flag and the number the callers pass are
 * the ad's reporting hints (rewarded or not, and where it was asked for); the ad is the same.
 */
public final class AdShower {
    private AdShower() {
    }

    /** Shows the placement's loaded ad over the activity; the placement's listener hears it. */
    public static void show(Activity activity, String placement, boolean rewarded, int source) {
        AdConfig.currentActivity = new java.lang.ref.WeakReference<>(activity);
        AdCallbacks.AdListener callback = AdConfig.getCallback(placement);
        AdConfig.loader(placement).show(activity, callback != null ? callback : new AdCallbacks.AdListener() {
        });
    }

    /** Shows the placement's loaded ad over the screen that last asked for one. */
    public static void showCurrent(String placement, boolean rewarded, int source) {
        Activity activity = AdConfig.currentActivity.get();
        if (activity != null) {
            show(activity, placement, rewarded, source);
        }
    }

    public static void load(Activity activity, String placement, boolean rewarded, int source) {
        AdConfig.load(activity, placement, null);
    }

    /**
     * Shows a rewarded ad of the placement, loading it first when none is ready. The listener
     * hears onRewarded and onAdClosed, or onRewardFail when no ad could be had.
     */
    public static void showRewarded(Activity activity, String placement, AdCallbacks.AdListener listener) {
        AdConfig.setCallback(listener, placement);
        if (AdConfig.isLoaded(placement)) {
            show(activity, placement, true, 0);
            return;
        }
        if (!AdSettings.adEnabled) {
            listener.onRewardFail(null);
            return;
        }
        AdConfig.currentActivity = new java.lang.ref.WeakReference<>(activity);
        AdConfig.loader(placement).load(activity, new AdCallbacks.AdListener() {
            @Override
            public void onRewardSuccess(Object ad) {
                if (!activity.isFinishing()) {
                    show(activity, placement, true, 0);
                }
            }

            @Override
            public void onRewardFail(String adSource) {
                listener.onRewardFail(adSource);
            }
        });
    }
}
