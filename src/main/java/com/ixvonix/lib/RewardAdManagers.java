package com.ixvonix.lib;

/** Makes an event dialog's {@link RewardAdManager}. */
public final class RewardAdManagers {
    private RewardAdManagers() {
    }

    public static RewardAdManager create() {
        return new RewardAdManager();
    }
}
