package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.ad.network.StandInAdNetwork;

import org.jetbrains.annotations.Nullable;

/**
 * Loads and shows the ads of one placement. It keeps one loaded ad; a page sets {@link #active}
 * while it is on screen, and an inactive loader is not shown.
 */
public class AdLoader {
    public final String placement;
    public boolean active;
    public boolean isResumed;
    @Nullable
    Object loadedAd;
    boolean loading;

    public AdLoader(String placement) {
        this.placement = placement;
    }

    public boolean isLoaded() {
        return loadedAd != null;
    }

    /** Ads are on and, when checkActive, the page is on screen. */
    public boolean canShow(boolean checkActive) {
        return AdSettings.adEnabled && (!checkActive || active || isResumed);
    }

    /** Loads an ad unless one is ready; the listener (may be null) hears onRewardSuccess or onRewardFail. */
    public void load(Activity activity, @Nullable AdCallbacks.AdListener listener) {
        if (loadedAd != null) {
            if (listener != null) {
                listener.onRewardSuccess(loadedAd);
            }
            return;
        }
        loading = true;
        StandInAdNetwork.load(activity, placement, new StandInAdNetwork.LoadListener() {
            @Override
            public void onLoaded(Object ad) {
                loading = false;
                loadedAd = ad;
                if (listener != null) {
                    listener.onRewardSuccess(ad);
                }
            }

            @Override
            public void onFailed(String adSource) {
                loading = false;
                if (listener != null) {
                    listener.onRewardFail(adSource);
                }
            }
        });
    }

    /** Shows the loaded ad; the listener hears onAdClosed (and onRewarded), or onError without an ad. */
    public void show(Activity activity, AdCallbacks.OnAdClosedListener listener) {
        Object ad = loadedAd;
        if (ad == null) {
            if (listener instanceof AdCallbacks.AdListener) {
                ((AdCallbacks.AdListener) listener).onError(-1, "no ad loaded");
            }
            return;
        }
        loadedAd = null;
        StandInAdNetwork.show(activity, ad, new StandInAdNetwork.ShowListener() {
            @Override
            public void onShown() {
                Analytics.logEvent(null, "Ad_" + placement + "_show");
                if (listener instanceof AdCallbacks.AdCallback) {
                    ((AdCallbacks.AdCallback) listener).onShow();
                } else if (listener instanceof Listener) {
                    ((Listener) listener).onAdShown();
                }
            }

            @Override
            public void onRewarded() {
                if (listener instanceof AdCallbacks.AdListener) {
                    ((AdCallbacks.AdListener) listener).onRewarded();
                }
            }

            @Override
            public void onClosed() {
                listener.onAdClosed();
            }
        });
    }

    /** Drops the loaded ad and stops; the loader can load again later. */
    public void destroy() {
        loadedAd = null;
        active = false;
        isResumed = false;
    }

    /**
     * A listener in the shape the module page writes it: the reward with its amount, the load's
     * outcome and the shown ad.
     */
    public abstract static class Listener extends AdCallbacks.AdListener {
        public void onRewarded(int rewardAmount, @Nullable String rewardType) {
        }

        public void onAdLoaded(@Nullable Object ad) {
        }

        public void onAdFailedToLoad(@Nullable String message) {
        }

        public void onAdShown() {
        }

        @Override
        public final void onRewarded() {
            onRewarded(1, null);
        }

        @Override
        public final void onRewardSuccess(@Nullable Object ad) {
            onAdLoaded(ad);
        }

        @Override
        public final void onRewardFail(@Nullable String adSource) {
            onAdFailedToLoad(adSource);
        }
    }
}
