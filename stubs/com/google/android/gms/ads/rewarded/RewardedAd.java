// Stand-in for a Google Mobile Ads rewarded ad, shown through the stand-in ad network: the reward it reports is one of its ad unit.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.norsalix.art.ad.network.StandInAdNetwork;

public class RewardedAd {
    private final String adUnitId;

    public RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        StandInAdNetwork.show(activity, adUnitId, new StandInAdNetwork.ShowListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onRewarded() {
                listener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return 1;
                    }

                    @Override
                    public String getType() {
                        return adUnitId;
                    }
                });
            }

            @Override
            public void onClosed() {
            }
        });
    }
}
