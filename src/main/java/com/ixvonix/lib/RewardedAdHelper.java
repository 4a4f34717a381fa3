package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Rewarded ads by placement: an ad is ready at once, and showing it reports the reward to the
 * placement's listener (or the one passed in). No ad network is reached (ads are not rebuilt).
 */
public final class RewardedAdHelper {
    private static final Map<String, Function0<kotlin.Unit>> listeners = new HashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private RewardedAdHelper() {
    }

    public static boolean isAdReady(String placement) {
        return AdSettings.adEnabled;
    }

    public static void setListener(Function0<kotlin.Unit> onReward, String placement) {
        listeners.put(placement, onReward);
    }

    /** Shows the placement's ad; the reward goes to onReward. */
    public static void showAd(Function0<kotlin.Unit> onReward, String placement, boolean preloadNext) {
        handler.post(onReward::invoke);
    }

    /** Shows the placement's ad; the reward goes to the placement's listener. */
    static void show(String placement) {
        Function0<kotlin.Unit> listener = listeners.get(placement);
        if (listener != null) {
            handler.post(listener::invoke);
        }
    }
}
