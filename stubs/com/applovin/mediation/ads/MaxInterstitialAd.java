// Stand-in for AppLovin MAX's interstitial ad (not served by a registry): it loads through the
// stand-in ad network and keeps the activity it was made for.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.norsalix.art.ad.network.StandInAdNetwork;

public class MaxInterstitialAd {
    private final String adUnitId;
    private Activity activity;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        StandInAdNetwork.load(activity, adUnitId, new StandInAdNetwork.LoadListener() {
            @Override
            public void onLoaded(Object ad) {
                ready = true;
            }

            @Override
            public void onFailed(String adSource) {
                ready = false;
            }
        });
    }

    public void destroy() {
        activity = null;
        ready = false;
    }
}
