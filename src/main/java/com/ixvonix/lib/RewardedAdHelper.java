package com.ixvonix.lib;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Rewarded ads by placement ({@link AdConfig}'s loaders): showing the placement's ad over the
 * screen that last asked for one reports the reward to the placement's listener (or the one
 * passed in); with no ad to be had there is no reward.
 */
public final class RewardedAdHelper {
    private static final Map<String, Function0<kotlin.Unit>> listeners = new HashMap<>();

    /** A MAX rewarded ad of its own, shown on request. */
    public com.applovin.mediation.ads.MaxRewardedAd rewardedAd;

    private RewardedAdHelper() {
    }

    public void showRewardedAd() {
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

    public static boolean isAdReady(String placement) {
        return AdConfig.isLoaded(placement);
    }

    public static void setListener(Function0<kotlin.Unit> onReward, String placement) {
        listeners.put(placement, onReward);
    }

    /** Shows the placement's ad; the reward goes to onReward; preloadNext loads the next ad. */
    public static void showAd(Function0<kotlin.Unit> onReward, String placement, boolean preloadNext) {
        Activity activity = AdConfig.currentActivity.get();
        if (activity == null) {
            return;
        }
        AdShower.showRewarded(activity, placement, new AdCallbacks.AdListener() {
            @Override
            public void onRewarded() {
                onReward.invoke();
            }

            @Override
            public void onAdClosed() {
                if (preloadNext) {
                    AdConfig.load(activity, placement, null);
                }
            }
        });
    }

    /** Shows the placement's ad; the reward goes to the placement's listener. */
    static void show(String placement) {
        Function0<kotlin.Unit> listener = listeners.get(placement);
        if (listener != null) {
            showAd(listener, placement, false);
        }
    }
}
