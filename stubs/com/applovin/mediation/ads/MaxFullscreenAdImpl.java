// Stand-in for AppLovin MAX's shared full-screen ad part (not served by a registry): it loads through
// the stand-in ad network and keeps the activity the ad was made for.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.norsalix.art.ad.network.StandInAdNetwork;

class MaxFullscreenAdImpl {
    private final String adUnitId;
    Activity activity;
    Object ad;

    MaxFullscreenAdImpl(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void loadAd() {
        StandInAdNetwork.load(activity, adUnitId, new StandInAdNetwork.LoadListener() {
            @Override
            public void onLoaded(Object loaded) {
                ad = loaded;
            }

            @Override
            public void onFailed(String adSource) {
                ad = null;
            }
        });
    }
}
