package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

/** A theme of the library: a set of pictures with a banner, a time span and rewards for finishing it. */
public class Theme {
    public String id;
    public String title;
    public String description;
    public String displayDuration;
    public String bannerImage;
    public List<ThemeReward> rewards = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    /**
     * The rewards this player can get: hints only while unpaid (paid plans have them anyway),
     * ad tickets only while the player has none, event props only while an event collects them.
     */
    public List<ThemeReward> getRewardList(boolean withHints, boolean withTickets, boolean withEventProps) {
        List<ThemeReward> list = new ArrayList<>();
        for (ThemeReward reward : rewards) {
            int type = reward.getRewardType();
            if (type == 0 ? withHints : type == 1 ? withTickets : type != 2 || withEventProps) {
                list.add(reward);
            }
        }
        return list;
    }
}
