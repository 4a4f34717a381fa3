// Stand-in for the Smaato SDK's rewarded mediation ad loader (not served by a registry): a load goes
// to the stand-in ad network.
package com.smaato.sdk.rewarded.model.csm;

import com.norsalix.art.ad.network.StandInAdNetwork;

public class RewardedCsmAdLoader {
    public void loadAd() {
        StandInAdNetwork.load(null, "smaato_rewarded", new StandInAdNetwork.LoadListener() {
            @Override
            public void onLoaded(Object loaded) {
            }

            @Override
            public void onFailed(String adSource) {
            }
        });
    }
}
