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
}
