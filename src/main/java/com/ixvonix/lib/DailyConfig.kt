package com.ixvonix.lib

import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * How the daily page looks, from the remote config ("daily_mode", "daily_style",
 * "daily_circle_progress", "daily_month_suffix"); by default a plain list of date cells under a
 * today card.
 */
object DailyConfig {
    /** A boolean setting that reads the remote config until the app sets it. */
    class Setting(private val key: String) {
        private var override: Boolean? = null

        var value: Boolean
            get() = override ?: FirebaseRemoteConfigManager.getInstance().getBoolean(key, false)
            set(value) {
                override = value
            }
    }

    /**
     * "" (plain), "expand" (months fold away), "progress" (cells show how far they are painted) or
     * "halloween" (the Halloween daily: a grid of badge pictures bought with pumpkins).
     */
    @JvmStatic
    var mode: String? = null
        get() = field ?: FirebaseRemoteConfigManager.getInstance().getString("daily_mode", "")

    /** "" (plain), "border", "border_count", "month_reward", "daily_reward" or "today_gift". */
    @JvmStatic
    var style: String? = null
        get() = field ?: FirebaseRemoteConfigManager.getInstance().getString("daily_style", "")

    @JvmField
    val circleProgressEnabled = Setting("daily_circle_progress")

    @JvmField
    val showMonthSuffix = Setting("daily_month_suffix")

    @JvmStatic
    fun isExpandMode() = mode == "expand"

    @JvmStatic
    fun isProgressMode() = mode == "progress"

    @JvmStatic
    fun isHalloweenMode() = mode == "halloween"

    @JvmStatic
    fun isBorderStyle() = style == "border"

    @JvmStatic
    fun isBorderCountStyle() = style == "border_count"

    @JvmStatic
    fun isMonthRewardStyle() = style == "month_reward"

    @JvmStatic
    fun isDailyRewardStyle() = style == "daily_reward"

    @JvmStatic
    fun isTodayGiftStyle() = style == "today_gift"
}
