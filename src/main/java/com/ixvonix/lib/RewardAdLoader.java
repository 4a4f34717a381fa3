package com.ixvonix.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A rewarded ad of an event screen: {@link #load} reports it loaded; a loaded ad that is shown
 * reports shown, rewarded and closed. No ad network is reached (ads are not rebuilt here).
 */
public class RewardAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** False while the owning screen is paused. */
    public boolean isActive = true;
    private boolean loaded;
    private boolean destroyed;

    /** Loads an ad; the callback (may be null) hears when it is there and then shows it. */
    public void load(Activity activity, AdManager.AdCallback callback) {
        handler.post(() -> {
            if (destroyed) {
                if (callback != null) {
                    callback.onAdFailed("destroyed");
                }
                return;
            }
            loaded = true;
            if (callback != null) {
                callback.onAdLoaded(null);
            }
        });
    }

    public boolean isLoaded() {
        return loaded && !destroyed;
    }

    /** Shows the loaded ad; the callback hears shown, rewarded, closed, or failed when none is loaded. */
    public void show(Activity activity, AdManager.AdCallback callback) {
        if (!isLoaded()) {
            handler.post(() -> callback.onAdFailed("no ad loaded"));
            return;
        }
        loaded = false;
        handler.post(() -> {
            callback.onAdShown();
            callback.onRewarded();
            callback.onAdClosed();
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
