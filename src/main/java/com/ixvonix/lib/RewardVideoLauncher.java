package com.ixvonix.lib;

/** Shows a placement's rewarded video (see {@link RewardedAdHelper}). */
public final class RewardVideoLauncher {
    private RewardVideoLauncher() {
    }

    public static void show(String placement) {
        RewardedAdHelper.show(placement);
    }
}
