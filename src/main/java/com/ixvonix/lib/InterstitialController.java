package com.ixvonix.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The app's interstitial ad: loads one ad, reports it loaded, then shows it and reports it shown
 * and closed. No ad network is reached (ads are not rebuilt here): a load succeeds at once.
 */
public class InterstitialController {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** False while the owning screen is paused: no ad is presented then. */
    public boolean active = true;
    private boolean loaded;

    /** True once an ad has loaded; {@code preload} starts a load when none is there. */
    public boolean isAdReady(boolean preload) {
        if (!loaded && preload) {
            handler.post(() -> loaded = true);
        }
        return loaded;
    }

    /** Loads an ad and reports it to the callback. */
    public void showAd(Activity activity, AdManager.AdCallback callback) {
        handler.post(() -> {
            loaded = true;
            callback.onAdLoaded(null);
        });
    }

    /** Shows the loaded ad: reports it shown, then closed. */
    public void presentAd(Activity activity, AdManager.AdCallback callback) {
        if (!loaded || !active) {
            handler.post(() -> callback.onAdFailed("no ad ready"));
            return;
        }
        loaded = false;
        handler.post(() -> {
            callback.onAdShown();
            callback.onAdClosed();
        });
    }

    /** Drops the loaded ad; the next screen that asks loads a new one. */
    public void release() {
        loaded = false;
    }
}
