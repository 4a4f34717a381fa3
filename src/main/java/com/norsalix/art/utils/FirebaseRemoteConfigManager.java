package com.norsalix.art.utils;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

/** The app's remote config: its defaults, replaced by what the config service sends. */
public final class FirebaseRemoteConfigManager {
    public static FirebaseRemoteConfigManager instance;

    /** The app's defaults, used until a config arrives. */
    public static final HashMap<String, Object> defaultValues = new HashMap<>();

    /** The finish screen banner's ad units when remote config gives none that parse. */
    public static final String DEFAULT_BANNER_ORDER_AND_TYPE =
            "{\"ads\":[{\"type\":\"max_banner\",\"id\":\"finish_banner\"}],\"native_config\":{\"style\":\"small\"}}";

    static {
        defaultValues.put("mediation_finish_banner_order_and_type", DEFAULT_BANNER_ORDER_AND_TYPE);
        defaultValues.put("new_event_ui_enable", false);
        defaultValues.put("Discover_Flop_Times", 3L);
        defaultValues.put("continue_prompt_enable", false);
        defaultValues.put("event_tab_promotion_enable", false);
        defaultValues.put("halloween_promotion_enable", false);
        defaultValues.put("monthly_weekly_price_enable", false);
        defaultValues.put("yearly_subscription_freetrial_enable", true);
        defaultValues.put("store_discount_test_enable", false);
        defaultValues.put("event_props_store_enable", false);
        defaultValues.put("promotion_store_intent_enable", false);
        defaultValues.put("christmas_promotion_store_enable", false);
        defaultValues.put("weekly_price_display_enable", false);
        defaultValues.put("show_unlockimage_dialog", "off");
        defaultValues.put("unlock_extended_timeout_enable", false);
        defaultValues.put("remove_ad_close_impl", false);
        defaultValues.put("continue_ad_enable", false);
        defaultValues.put("interstitial_unlock_enable", false);
        defaultValues.put("double_bucket_enable", false);
        defaultValues.put("bonus_reward_enable", false);
        // The developer screen opens from this version code on; none reaches it by default.
        defaultValues.put("admin_version_code", Long.MAX_VALUE);
        defaultValues.put("event_gif_enable", true);
        defaultValues.put("default_gif_enable", true);
        defaultValues.put("checkin_reward", "");
        defaultValues.put("task_list", "{\"tasks\":[{\"title\":\"Colour a picture from the library\",\"targetPage\":1},"
                + "{\"title\":\"Colour today's daily picture\",\"targetPage\":2}]}");
    }

    /** The one instance, as the app's Kotlin-style callers name it. */
    public static final FirebaseRemoteConfigManager INSTANCE = Companion.getInstance(null);

    /** Every key with its current value. */
    public final HashMap<String, Object> configMap = new HashMap<>(defaultValues);
    /** When the last config arrived; 0 while none has. */
    public long receivedTime;

    /** Asks the config service for the current values. */
    public void fetch() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaults(defaultValues);
        remoteConfig.fetchAndActivate(activated -> {
            synchronized (this) {
                configMap.putAll(remoteConfig.getAll());
                receivedTime = System.currentTimeMillis();
            }
        });
    }

    public static FirebaseRemoteConfigManager getInstance() {
        return Companion.getInstance(null);
    }

    public static FirebaseRemoteConfigManager fromContext(Context context) {
        return Companion.getInstance(context);
    }

    /** The picture-unlock dialog waits 10 s instead of 5 s before it asks for another ad. */
    public boolean isExtendedTimeout() {
        return getBoolean("unlock_extended_timeout_enable", false);
    }

    /** The unlock dialog drops its diamond button. */
    public boolean getRemoveAdCloseImpl() {
        return getBoolean("remove_ad_close_impl", false);
    }

    public static FirebaseRemoteConfigManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public synchronized Object getValue(String key, Object defaultValue) {
        Object value = configMap.get(key);
        return value == null ? defaultValue : value;
    }

    /** The defaults as instance callers reach them. */
    public HashMap<String, Object> getDefaults() {
        return defaultValues;
    }

    /** Keys of the events to recommend, in order ("recommend_event_keys", comma-separated). */
    public java.util.List<String> getRecommendEventKeys() {
        java.util.List<String> keys = new java.util.ArrayList<>();
        for (String key : getString("recommend_event_keys", "").split(",")) {
            if (!key.trim().isEmpty()) {
                keys.add(key.trim());
            }
        }
        return keys;
    }

    /** The Halloween daily's "unlock" ad is an interstitial rather than a rewarded video (the pages' one switch). */
    public boolean isUnlockInterstitialEnabled() {
        return useInterstitialUnlock();
    }

    /** An ad is shown before a picture opens, once per picture. */
    public boolean isEnterAdEnabled() {
        return getBoolean("enter_ad_enable", false);
    }

    /** The add-widget rewards: hints for the hint option, and hints for the ad option's video. */
    public androidx.core.util.Pair<Long, Long> getWidgetRewardConfig() {
        return new androidx.core.util.Pair<>(getLong("widget_hint_reward_count", 1L), getLong("widget_ad_reward_count", 3L));
    }

    public boolean isUnlockRewardDirect() {
        return getBoolean("unlock_reward_direct", false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return Boolean.parseBoolean(String.valueOf(getValue(key, defaultValue)));
    }

    public String getString(String key, String defaultValue) {
        return String.valueOf(getValue(key, defaultValue));
    }

    /** Whether the task detail dialog reminds the user to continue an unfinished picture. */
    public boolean isContinuePromptEnabled() {
        return getBoolean("continue_prompt_enable", false);
    }

    public long getLong(String key, long defaultValue) {
        return Long.parseLong(String.valueOf(getValue(key, defaultValue)));
    }

    public boolean isAutoChangeColorOn(Context context) {
        return getBoolean("auto_change_color_enable", true);
    }

    /** The app's defaults (the Kotlin pages read them through an instance). */
    public HashMap<String, Object> getDefaultValues() {
        return defaultValues;
    }

    /** The promotion may open while the new event tab is on. */
    public boolean isEventTabPromotionEnabled() {
        return getBoolean("event_tab_promotion_enable", false);
    }

    /** The Halloween promotion opens at launch. */
    public boolean isHalloweenPromotionEnabled() {
        return getBoolean("halloween_promotion_enable", false);
    }

    /** The store shows the monthly price per week. */
    public boolean isMonthlyWeeklyPriceEnabled() {
        return getBoolean("monthly_weekly_price_enable", false);
    }

    public boolean isStoreEnabled() {
        return getBoolean("store_enable", false);
    }

    public boolean isProTabEnabled() {
        return getBoolean("pro_tab_enable", false);
    }

    public boolean isProTabForAll() {
        return getBoolean("pro_tab_for_all", false);
    }

    /** The tasks of the task list (remote value "task_list"); null when it does not parse. */
    public com.norsalix.art.model.TaskListConfigInfo getTaskListConfig() {
        try {
            return new com.google.gson.Gson().fromJson(getString("task_list", ""), com.norsalix.art.model.TaskListConfigInfo.class);
        } catch (RuntimeException e) {
            com.ixvonix.lib.ErrorReporter.report(e);
            return null;
        }
    }

    /** The manager as the theme page reaches it. */
    public static final class Factory {
        private Factory() {
        }

        public static FirebaseRemoteConfigManager get() {
            return getInstance(null);
        }

        public static FirebaseRemoteConfigManager get(Context context) {
            return getInstance(context);
        }
    }

    /** The GIF banners of running events show. */
    public boolean isEventGifEnabled() {
        return getBoolean("event_gif_enable", true);
    }

    /** The default GIF banners show. */
    public boolean isDefaultGifEnabled() {
        return getBoolean("default_gif_enable", true);
    }

    /** A picture that had its enter ad gets the "continue" rewarded ad instead of a fresh one. */
    public boolean isContinueAdEnabled() {
        return getBoolean("continue_ad_enable", false);
    }

    /** An interstitial instead of a rewarded video unlocks pictures. */
    public boolean useInterstitialUnlock() {
        return getBoolean("interstitial_unlock_enable", false);
    }

    public static final class Companion {
        private Companion() {
        }

        public static FirebaseRemoteConfigManager get() {
            return getInstance(null);
        }

        public static FirebaseRemoteConfigManager current() {
            return getInstance(null);
        }

        public static FirebaseRemoteConfigManager of(Context context) {
            return getInstance(context);
        }

        public static FirebaseRemoteConfigManager instance() {
            return getInstance(null);
        }

        public static FirebaseRemoteConfigManager getInstance() {
            return getInstance(null);
        }

        public static synchronized FirebaseRemoteConfigManager getInstance(Context context) {
            if (instance == null) {
                instance = new FirebaseRemoteConfigManager();
            }
            return instance;
        }
    }
}
