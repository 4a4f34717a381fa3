package com.ixvonix.lib;

/** Features switched on or off for this build (the default flavour). */
public final class FeatureFlags {
    public static final Boolean enableAchievement = true;
    public static final Boolean enableCollection = true;
    public static final Boolean enableAdTicket = true;
    public static final Boolean paintAnimEffect = true;
    public static final Boolean switchAutoChangeColor = true;
    public static final Boolean doubleHints = false;
    public static final Boolean enableTreasureChest = false;
    public static final Boolean enableSkin = false;
    public static final Boolean disableIAB = false;
    public static final Boolean enableNewEventTab = false;
    /** The Halloween promotion page replaces the Christmas one. */
    public static final Boolean halloweenStore = false;
    public static final LazyValue<Boolean> recommendEnabled = Lazies.lazy(() -> true);
    public static final LazyValue<Boolean> goAnimationEnabled = Lazies.lazy(() -> true);

    private FeatureFlags() {
    }

    /** Jackson's factory features are numbered from 1 (JsonFactory.Feature's order); throws for any other number. */
    public static void check(int feature) {
        if (feature < 1 || feature > com.fasterxml.jackson.core.JsonFactory.Feature.values().length) {
            throw new IllegalArgumentException("No JSON factory feature " + feature);
        }
    }

    /** Whether the factory feature numbered feature (its bit is feature - 1) is set in flags. */
    public static boolean isEnabled(int feature, int flags) {
        return (flags & (1 << (feature - 1))) != 0;
    }

    /** Restricted builds open no pictures from event screens. */
    public static boolean isRestrictedMode() {
        return false;
    }

    public static boolean isCouponsEnabled() {
        return isCouponEnabled();
    }

    public static boolean isCouponEnabled() {
        return false;
    }

    /** The daily calendar's badge count (remote config "daily_badge_enable"). */
    public static boolean isBadgeEnabled() {
        return com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance().getBoolean("daily_badge_enable", false);
    }

    /** The Betty stamp collection on the daily calendar (remote config "daily_betty_enable"). */
    public static boolean isBettyEnabled() {
        return com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance().getBoolean("daily_betty_enable", false);
    }

    /** Stamps on finished days of the daily calendar (remote config "daily_stamp_enable"). */
    public static boolean isStampEnabled() {
        return com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance().getBoolean("daily_stamp_enable", false);
    }

    /** Daily achievements (remote config "daily_achieve_enable"). */
    public static boolean isAchieveEnabled() {
        return com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance().getBoolean("daily_achieve_enable", false);
    }
}
