// Stand-in for AppLovin MAX's interstitial ad (not served by a registry): it loads through the
// stand-in ad network and keeps the activity it was made for.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends MaxFullscreenAdImpl {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }
}
