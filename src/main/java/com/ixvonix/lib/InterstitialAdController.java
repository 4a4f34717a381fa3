package com.ixvonix.lib;

import com.applovin.mediation.ads.MaxInterstitialAd;

/** Keeps one MAX interstitial and loads it again on request. */
public class InterstitialAdController {
    public final MaxInterstitialAd interstitialAd;

    public InterstitialAdController(MaxInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }
}
