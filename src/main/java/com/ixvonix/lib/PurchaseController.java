package com.ixvonix.lib;

import android.app.Activity;

/**
 * An event screen's "unlock by ad" flow: a rewarded ad from the ad network that, once watched,
 * reports the reward to the callback; with no ad to be had the callback hears the failure.
 */
public class PurchaseController {
    /** False while the screen is paused. */
    public boolean active = true;
    private final RewardAdLoader loader = new RewardAdLoader();

    public void start(Activity activity, AdManager.AdCallback callback) {
        loader.load(activity, new AdManager.AdCallback() {
            @Override
            public void onAdLoaded(Object data) {
                callback.onAdLoaded(data);
                loader.show(activity, callback);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                callback.onAdFailed(errorMsg);
            }
        });
    }

    public void release() {
        loader.destroy();
    }
}
