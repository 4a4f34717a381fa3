package com.ixvonix.lib;

import android.app.Activity;

/**
 * The app's interstitial ad, loaded from the ad network: it loads one ad and reports it loaded
 * (or failed, on no fill), then shows it and reports it shown and closed.
 */
public class InterstitialController {
    /** False while the owning screen is paused: no ad is presented then. */
    public boolean active = true;
    private RewardAdLoader loader = new RewardAdLoader();

    /**
     * True once an ad has loaded; {@code preload} starts a load when none is there. Never while ads
     * are off (a remove-ads purchase).
     */
    public boolean isAdReady(boolean preload) {
        if (!AdSettings.adEnabled) {
            return false;
        }
        if (!loader.isLoaded() && preload) {
            loader.load(null, null);
        }
        return loader.isLoaded();
    }

    /** Loads an ad and reports it (or its failure) to the callback. */
    public void showAd(Activity activity, AdManager.AdCallback callback) {
        loader.load(activity, callback);
    }

    /** Shows the loaded ad: reports it shown, then closed; failed when none is ready or the screen is paused. */
    public void presentAd(Activity activity, AdManager.AdCallback callback) {
        if (!active) {
            callback.onAdFailed("no ad ready");
            return;
        }
        loader.show(activity, callback);
    }

    /** Drops the loaded ad; the next screen that asks loads a new one. */
    public void release() {
        loader.destroy();
        loader = new RewardAdLoader();
    }
}
