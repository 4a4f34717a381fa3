// Stand-in for AppLovin MAX's Google Ad Manager mediation adapter (not served by a registry): the
// rewarded ad's reward callback that the app's shared listener hands the earned reward to.
package com.applovin.mediation.adapters;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class GoogleAdManagerMediationAdapter {
    /** The user earned the reward of the rewarded ad placed as placementId. */
    public static void b(GoogleAdManagerMediationAdapter adapter, String placementId, RewardItem rewardItem) {
        Log.d("GoogleAdManagerMediationAdapter", "Rewarded ad user earned reward: " + placementId);
    }
}
