package com.ixvonix.lib;

/** Makes the rewarded-ad loader of an event screen. */
public final class AdLoaderFactory {
    private AdLoaderFactory() {
    }

    public static RewardAdLoader create() {
        return new RewardAdLoader();
    }
}
