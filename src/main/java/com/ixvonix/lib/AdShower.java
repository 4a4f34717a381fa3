package com.ixvonix.lib;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Shows the ads of {@link AdConfig}'s placements; showing uses the ad up. The flag says whether
 * the show is reported, the number is the caller's reporting hint.
 */
public final class AdShower {
    private AdShower() {
    }

    /** Shows the loaded ad of the placement over the screen that last asked for one (Kotlin default-args form). */
    public static void showCurrent(String placement, boolean reportShow, int mask) {
        Activity activity = AdConfig.currentActivity.get();
        if (activity != null && AdConfig.loader(placement).isLoaded()) {
            if (reportShow) {
                Analytics.logInterstitialShow(placement);
            }
            showLoaded(activity, placement);
        }
    }

    /** Shows the placement's loaded ad over the screen that last asked for one. */
    public static void show(String placement, boolean reportShow, int mask) {
        showCurrent(placement, reportShow, mask);
    }

    public static void show(Activity activity, String placement, boolean reportShow, int mask) {
        AdConfig.currentActivity = new WeakReference<>(activity);
        showCurrent(placement, reportShow, mask);
    }

    /** Shows the placement's loaded ad over the activity; the placement's listener hears it. */
    private static void showLoaded(Activity activity, String placement) {
        AdCallbacks.AdListener callback = AdConfig.getCallback(placement);
        AdConfig.loader(placement).show(activity, callback != null ? callback : new AdCallbacks.AdListener() {
        });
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
        AdConfig.currentActivity = new WeakReference<>(activity);
        if (AdConfig.loader(placement).isLoaded()) {
            showLoaded(activity, placement);
            return;
        }
        AdConfig.loader(placement).load(activity, new AdCallbacks.AdListener() {
            @Override
            public void onRewardSuccess(Object ad) {
                if (!activity.isFinishing()) {
                    showLoaded(activity, placement);
                }
            }

            @Override
            public void onRewardFail(String adSource) {
                listener.onRewardFail(adSource);
            }
        });
    }
}
