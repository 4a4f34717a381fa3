// Stand-in for AppLovin MAX's rewarded ad (not served by a registry): it loads and shows through the
// stand-in ad network.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.norsalix.art.ad.network.StandInAdNetwork;

public class MaxRewardedAd extends MaxFullscreenAdImpl {
    public MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public void showAd() {
        Object shown = ad;
        ad = null;
        StandInAdNetwork.show(activity, shown, new StandInAdNetwork.ShowListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onRewarded() {
            }

            @Override
            public void onClosed() {
            }
        });
    }
}
