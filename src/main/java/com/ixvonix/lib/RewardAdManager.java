package com.ixvonix.lib;

/** A rewarded-ad loader of an event dialog (see {@link RewardAdLoader}). */
public class RewardAdManager extends RewardAdLoader {
    /** False while the owning screen is paused. */
    public boolean lifeResume = true;
}
