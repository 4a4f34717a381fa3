package com.norsalix.art.ad;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdShower;
import com.ixvonix.lib.RewardedAdHelper;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The app's ads by placement and by level (a list of ad units): loads go to {@link AdConfig}'s
 * loaders, which ask the ad network; a rewarded ad's reward runs once it is watched.
 */
public final class AdManager {
    private AdManager() {
    }

    public static final AdManager INSTANCE = new AdManager();

    /** Whether a placement's interstitial has loaded. */
    public static boolean isReady(String placement) {
        return AdConfig.isLoaded(placement);
    }

    /** Loads a placement's interstitial (Kotlin form: the manager first) from the given ad units. */
    public static void load(AdManager manager, Activity activity, String placement, List<AdLocation> locations) {
        AdConfig.load(activity, placement, locations);
    }

    /** A placement goes through RewardedAdHelper while that holds a loaded ad for it. */
    public static boolean useRewardedAdHelper(String placement) {
        return RewardedAdHelper.isAdReady(placement);
    }

    /** Whether the level's rewarded ad has loaded; if not, it starts loading for the next ask. */
    public static boolean isRewardAdLoaded(Activity activity, List<AdLocation> level) {
        String placement = AdConfig.placementOf(level);
        if (!AdConfig.isLoaded(placement)) {
            AdConfig.load(activity, placement, level);
        }
        return AdConfig.isLoaded(placement);
    }

    /** Shows the level's rewarded ad on an activity; onReward runs once it is watched; the next ad preloads. */
    public static void showRewardAd(Activity activity, String placement, List<AdLocation> level, Function0<kotlin.Unit> onReward) {
        AdShower.showRewarded(activity, AdConfig.placementOf(level), new AdCallbacks.AdListener() {
            @Override
            public void onRewarded() {
                if (!activity.isFinishing()) {
                    onReward.invoke();
                }
            }

            @Override
            public void onAdClosed() {
                AdConfig.load(activity, AdConfig.placementOf(level), level);
            }
        });
    }

    /** Shows the level's rewarded ad for the fragment's screen; onReward runs once it is watched. */
    public static void showRewardAd(Fragment fragment, String placement, List<AdLocation> level, Function0<kotlin.Unit> onReward) {
        Activity activity = fragment.requireActivity();
        showRewardAd(activity, placement, level, () -> fragment.isAdded() ? onReward.invoke() : kotlin.Unit.INSTANCE);
    }
}
