package com.ixvonix.lib;

import android.app.Activity;

import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * The app's ads by placement name ("playing_time", "daily_quest_reward", ...): one {@link AdLoader}
 * each, the ad units it asks for, and the listener a screen set for the placement's next show.
 */
public final class AdConfig {
    private static final HashMap<String, AdLoader> loaders = new HashMap<>();
    private static final HashMap<String, AdCallbacks.AdListener> callbacks = new HashMap<>();
    private static final HashMap<String, List<AdLocation>> locations = new HashMap<>();
    /** The screen that last asked for an ad; a placement's ad is shown over it. */
    static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private AdConfig() {
    }

    public static synchronized AdLoader loader(String placement) {
        AdLoader loader = loaders.get(placement);
        if (loader == null) {
            loader = new RewardedAdLoader(placement);
            loaders.put(placement, loader);
        }
        return loader;
    }

    /** An ad of the placement is loaded and ads are on. */
    public static boolean isLoaded(String placement) {
        return AdSettings.adEnabled && loader(placement).isLoaded();
    }

    public static boolean isReady(String placement) {
        return isLoaded(placement);
    }

    /** Starts loading the placement's ad for the screen, asking for the given ad units. */
    public static void load(Activity activity, String placement, @Nullable List<AdLocation> adLocations) {
        currentActivity = new WeakReference<>(activity);
        if (adLocations != null) {
            locations.put(placement, adLocations);
        }
        if (AdSettings.adEnabled) {
            loader(placement).load(activity, null);
        }
    }

    @Nullable
    public static List<AdLocation> getLocations(String placement) {
        return locations.get(placement);
    }

    /** The listener that hears the placement's next shown ad (null: none). */
    public static void setCallback(@Nullable AdCallbacks.AdListener callback, String placement) {
        if (callback == null) {
            callbacks.remove(placement);
        } else {
            callbacks.put(placement, callback);
        }
    }

    @Nullable
    public static AdCallbacks.AdListener getCallback(String placement) {
        return callbacks.get(placement);
    }

    /** Forgets every loaded ad and listener (a fresh start, as after the app is restarted). */
    public static synchronized void reset() {
        loaders.clear();
        callbacks.clear();
        locations.clear();
    }
}
