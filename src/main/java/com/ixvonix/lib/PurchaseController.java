package com.ixvonix.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * An event screen's "unlock by ad" flow: a rewarded ad that, once watched, reports the reward to
 * the callback. No ad network is reached (ads are not rebuilt here): the ad loads and is watched.
 */
public class PurchaseController {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** False while the screen is paused. */
    public boolean active = true;
    private boolean released;

    public void start(Activity activity, AdManager.AdCallback callback) {
        handler.post(() -> {
            if (released) {
                callback.onAdFailed("released");
                return;
            }
            callback.onAdLoaded(null);
            callback.onAdShown();
            callback.onRewarded();
            callback.onAdClosed();
        });
    }

    public void release() {
        released = true;
    }
}
