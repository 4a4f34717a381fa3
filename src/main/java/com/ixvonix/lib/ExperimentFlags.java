package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/** Layout experiments of the reward screens, read from remote config (off unless it says so). */
public final class ExperimentFlags {
    private ExperimentFlags() {
    }

    private static boolean flag(String key) {
        return FirebaseRemoteConfigManager.getInstance().getBoolean(key, false);
    }

    /** The daily-quest reward layout with its progress bar. */
    public static boolean isQuestLayoutEnabled() {
        return flag("daily_quest_layout");
    }

    /** The chest reward layout. */
    public static boolean isChestLayoutEnabled() {
        return flag("chest_reward_layout");
    }

    /** The new reward layout. */
    public static boolean isRewardLayoutEnabled() {
        return flag("reward_layout");
    }

    /** Four quest levels (1, 3, 5, 7) instead of two (3, 5). */
    public static boolean isExtendedQuestEnabled() {
        return flag("extended_daily_quest");
    }
}
