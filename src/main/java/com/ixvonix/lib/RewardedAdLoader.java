package com.ixvonix.lib;

/** A loader of rewarded ads. */
public class RewardedAdLoader extends AdLoader {
    public RewardedAdLoader(String placement) {
        super(placement);
    }

    /** Hears what a shown rewarded ad gave: its amount and type. */
    public interface RewardListener {
        void onReward(int amount, String type);
    }

    /** Shows a rewarded ad of this placement; the reward it reports reaches the listener. */
    public void showRewarded(android.app.Activity activity, RewardListener listener) {
        new com.google.android.gms.ads.rewarded.RewardedAd(placement).show(activity, new CallbackDispatcher(listener, 0));
    }
}
