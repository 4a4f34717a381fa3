package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/** Feature switches of the store pages (from remote config) and of event pictures. */
public final class FeatureConfig {
    private FeatureConfig() {
    }

    private static boolean remote(String key) {
        return FirebaseRemoteConfigManager.getInstance().getBoolean(key, false);
    }

    /** Yearly and monthly prices are also shown per week. */
    public static boolean isWeeklyPriceDisplay() {
        return remote("weekly_price_display_enable");
    }

    /** Event mode opens the event props store. */
    public static boolean isEventPropsStoreEnabled() {
        return remote("event_props_store_enable");
    }

    /** Promotions open the plain store page. */
    public static boolean isPromotionStoreIntentEnabled() {
        return remote("promotion_store_intent_enable");
    }

    /** Promotions open the Christmas store page. */
    public static boolean isChristmasPromotionStoreEnabled() {
        return remote("christmas_promotion_store_enable");
    }

    /** Whether event pictures open in the creative painting screen ({@link CreativePaintLauncher}); off in this build. */
    public static boolean useCreativePaint() {
        return false;
    }

    /** The app's skins (exteriors) are on in this flavour. */
    public static boolean isThemeEnabled() {
        return FeatureFlags.enableSkin;
    }

    /** The id of the loaded badge event that is running now, or null. */
    public static String getDebuggingEventBadgeGroupId() {
        for (com.norsalix.art.model.EventInfo info : EventRepository.cache.values()) {
            if (info instanceof com.norsalix.art.model.BadgeEventInfo && info.isInInterval()) {
                return info.getId();
            }
        }
        return null;
    }
}
