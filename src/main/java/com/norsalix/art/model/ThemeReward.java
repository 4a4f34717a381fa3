package com.norsalix.art.model;

/** A reward for finishing a theme: type 0 hints, 1 ad tickets, 2 the active event's props. */
public class ThemeReward implements java.io.Serializable {
    public int rewardType;
    public int rewardCount;

    public int getRewardType() {
        return rewardType;
    }

    public int getRewardCount() {
        return rewardCount;
    }
}
