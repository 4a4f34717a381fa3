package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.ad.network.StandInAdNetwork;

/**
 * A rewarded ad of an event screen, loaded from the ad network: {@link #load} reports it loaded or
 * failed (no fill); a loaded ad that is shown reports shown, rewarded and closed.
 */
public class RewardAdLoader {
    /** False while the owning screen is paused. */
    public boolean isActive = true;
    private Object ad;
    private boolean destroyed;

    /** Loads an ad; the callback (may be null) hears when it is there or that none came. */
    public void load(Activity activity, AdManager.AdCallback callback) {
        StandInAdNetwork.load(activity, "reward", new StandInAdNetwork.LoadListener() {
            @Override
            public void onLoaded(Object loaded) {
                if (destroyed) {
                    onFailed("destroyed");
                    return;
                }
                ad = loaded;
                if (callback != null) {
                    callback.onAdLoaded(loaded);
                }
            }

            @Override
            public void onFailed(String adSource) {
                if (callback != null) {
                    callback.onAdFailed(adSource);
                }
            }
        });
    }

    public boolean isLoaded() {
        return ad != null && !destroyed;
    }

    /** Shows the loaded ad; the callback hears shown, rewarded, closed, or failed when none is loaded. */
    public void show(Activity activity, AdManager.AdCallback callback) {
        if (!isLoaded()) {
            callback.onAdFailed("no ad loaded");
            return;
        }
        Object shown = ad;
        ad = null;
        StandInAdNetwork.show(activity, shown, new StandInAdNetwork.ShowListener() {
            @Override
            public void onShown() {
                callback.onAdShown();
            }

            @Override
            public void onRewarded() {
                callback.onRewarded();
            }

            @Override
            public void onClosed() {
                callback.onAdClosed();
            }
        });
    }

    /** Drops the loaded ad; a destroyed loader loads no more. */
    public void destroy() {
        destroyed = true;
        ad = null;
    }
}
