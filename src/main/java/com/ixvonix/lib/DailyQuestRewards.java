package com.ixvonix.lib;

/** What each daily-quest level gives. */
public final class DailyQuestRewards {
    private DailyQuestRewards() {
    }

    /** The reward of a level: 1 → 5, 3 → 10, 5 → 15, 7 → 20, 10 → 30; any other level gives 5. */
    public static int getRewardCount(int level) {
        switch (level) {
            case 3:
                return 10;
            case 5:
                return 15;
            case 7:
                return 20;
            case 10:
                return 30;
            default:
                return 5;
        }
    }
}
