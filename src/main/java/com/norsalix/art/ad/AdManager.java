package com.norsalix.art.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.AdSettings;

import kotlin.jvm.functions.Function0;

/**
 * The app's rewarded ads by level. No ad network is reached (ads are not rebuilt here): an ad is
 * loaded while ads are on, and showing it grants the reward.
 */
public final class AdManager {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private AdManager() {
    }

    public static final AdManager INSTANCE = new AdManager();

    /** Whether a placement's interstitial has loaded. */
    public static boolean isReady(String placement) {
        return com.ixvonix.lib.AdConfig.isLoaded(placement);
    }

    /** Loads a placement's interstitial (Kotlin form: the manager first); it is there at once. */
    public static void load(AdManager manager, Activity activity, String placement,
            java.util.List<com.ixvonix.lib.AdLocation> locations) {
        com.ixvonix.lib.AdConfigAccess.markLoaded(placement);
    }

    /** Whether a placement goes through RewardedAdHelper (none do in this build). */
    public static boolean useRewardedAdHelper(String placement) {
        return false;
    }

    public static boolean isRewardAdLoaded(Activity activity, java.util.List<com.ixvonix.lib.AdLocation> level) {
        return AdSettings.adEnabled;
    }

    /** Shows a rewarded ad on an activity; onReward runs once it is watched. */
    public static void showRewardAd(Activity activity, String placement, java.util.List<com.ixvonix.lib.AdLocation> level, Function0<kotlin.Unit> onReward) {
        handler.post(() -> {
            if (!activity.isFinishing()) {
                onReward.invoke();
            }
        });
    }

    /** Shows a rewarded ad for the fragment's screen; onReward runs once it is watched. */
    public static void showRewardAd(Fragment fragment, String placement, java.util.List<com.ixvonix.lib.AdLocation> level, Function0<kotlin.Unit> onReward) {
        handler.post(() -> {
            if (fragment.isAdded()) {
                onReward.invoke();
            }
        });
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
        return adUnits.equals(com.ixvonix.lib.AdConfig.getLocations("unlock")) && com.ixvonix.lib.AdConfig.isReady("unlock");
    }

    /** Shows the placement's rewarded ad; the listener hears the reward and the close (or the failure). */
    public static void showReward(Activity activity, String placement, java.util.List<com.ixvonix.lib.AdLocation> adUnits,
            com.ixvonix.lib.AdCallbacks.AdListener listener) {
        com.ixvonix.lib.AdShower.showRewarded(activity, placement, listener);
    }
}
