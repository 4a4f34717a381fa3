package com.ixvonix.lib;

/** The app's ad loaders, one per placement. */
public final class AdLoaders {
    /** Rewarded ad that unlocks a task. */
    public static final LazyValue<RewardedAdLoader> taskUnlockAdLoader = Lazies.lazy(() -> new RewardedAdLoader("task_unlock"));
    /** Rewarded ad that gives an extra lucky flop. */
    public static final LazyValue<RewardedAdLoader> flopAdLoader = Lazies.lazy(() -> new RewardedAdLoader("discover_flop"));

    public static final AdLoader nativeAdLoader = new AdLoader("native");
    public static final AdLoader interstitialAdLoader = new AdLoader("interstitial");
    public static final AdLoader rewardAdLoader = new RewardedAdLoader("reward");

    public static AdLoader createBannerAdLoader() {
        return new AdLoader("banner");
    }

    public static AdLoader createExitAdLoader() {
        return new AdLoader("exit");
    }

    private AdLoaders() {
    }
}
