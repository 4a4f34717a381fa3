package com.norsalix.art.ad;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdSettings;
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
    /** The one instance, as the MAX callers name it. */
    public static final AdManager instance = INSTANCE;

    /** Opens AppLovin MAX's mediation debugger. */
    public void showMediationTestSuite(Activity activity) {
        com.applovin.sdk.AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    /** Loads every placement's ad units again. */
    public void updateMaxAdUnits() {
        AdConfig.reload();
    }

    /** Whether a placement's interstitial has loaded (never while a remove-ads purchase turns ads off). */
    public static boolean isReady(String placement) {
        return AdSettings.adEnabled && AdConfig.isLoaded(placement);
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

    /** Whether the placement's ad is an interstitial (the "unlock" one follows remote config). */
    public static boolean isInterstitialPlacement(String placement) {
        return "unlock".equals(placement)
                && com.norsalix.art.utils.FirebaseRemoteConfigManager.Companion.instance().isUnlockInterstitialEnabled();
    }

    /** Starts loading the placement's rewarded ad from these ad units (Kotlin form: the manager first). */
    public static void preloadDefault(AdManager manager, Activity activity, String placement,
            java.util.List<? extends com.ixvonix.lib.AdLocation> adUnits) {
        com.ixvonix.lib.AdConfig.load(activity, placement, new java.util.ArrayList<>(adUnits));
    }

    /** The native ad unit of the name. */
    public static com.ixvonix.lib.AdPlacement placementOf(String name) {
        return new com.ixvonix.lib.AdPlacement(name, com.ixvonix.lib.AdLocation.TYPE_NATIVE);
    }

    /** Whether the "unlock" rewarded ad, loaded from these ad units, is ready. */
    public static boolean isRewardReady(Activity activity, java.util.List<? extends com.ixvonix.lib.AdLocation> adUnits) {
        return AdHelper.canShow(activity, adUnits);
    }

    /** Shows the placement's rewarded ad; the listener hears the reward and the close (or the failure). */
    public static void showReward(Activity activity, String placement, java.util.List<com.ixvonix.lib.AdLocation> adUnits,
            com.ixvonix.lib.AdCallbacks.AdListener listener) {
        com.ixvonix.lib.AdShower.showRewarded(activity, placement, listener);
    }

    /** The module page's names of the rewarded "unlock" ad (they hand on to AdHelper). */
    public static boolean hasAdProvider(String placement) {
        return AdHelper.isRewardEnabled(placement);
    }

    public static boolean isRewardedAdReady(android.content.Context context, List<AdLocation> locations) {
        return AdHelper.canShow(context, locations);
    }

    public static void showRewardedAd(Activity activity, String placement, List<AdLocation> locations, AdCallbacks.AdListener listener) {
        AdHelper.showRewarded(activity, placement, locations, listener);
    }

    public static void loadRewardedAd(Activity activity, String placement, List<AdLocation> locations) {
        AdHelper.load(AdHelper.INSTANCE, activity, placement, locations);
    }

    public static String getAdUnitId(String key) {
        return AdHelper.getId(key);
    }
}
