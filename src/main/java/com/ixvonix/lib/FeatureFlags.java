package com.ixvonix.lib;

/** Features switched on or off for this build (the default flavour). */
public final class FeatureFlags {
    public static final Boolean enableAchievement = true;
    public static final Boolean enableCollection = true;
    public static final Boolean enableAdTicket = false;
    public static final Boolean paintAnimEffect = true;
    public static final Boolean switchAutoChangeColor = true;
    public static final Boolean doubleHints = false;
    public static final Boolean enableTreasureChest = false;
    public static final Boolean enableSkin = false;
    public static final Boolean disableIAB = false;
    public static final Boolean enableNewEventTab = false;
    public static final LazyValue<Boolean> recommendEnabled = Lazies.lazy(() -> true);
    public static final LazyValue<Boolean> goAnimationEnabled = Lazies.lazy(() -> true);

    private FeatureFlags() {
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
}
