package com.ixvonix.lib

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/** Build flavour switches; this build is the full UI in the light style. */
object AppFlavor {
    @JvmStatic fun isLiteUi(): Boolean = false
    @JvmStatic fun isDarkStyle(): Boolean = false
    @JvmStatic fun isNightStyle(): Boolean = false
    @JvmStatic fun useDailyTimestamp(): Boolean = false
    @JvmStatic fun isWatermarkClickEnabled(): Boolean = true
    @JvmStatic fun isWatermarkRewardEnabled(): Boolean = false
    // Named flavours: this build is none of them.
    @JvmStatic fun isPaintFlavor(): Boolean = false
    @JvmStatic fun isColoringFlavor(): Boolean = false
    @JvmStatic fun isPixelFlavor(): Boolean = false
    @JvmStatic fun isMagicFlavor(): Boolean = false
    @JvmStatic fun isNumberFlavor(): Boolean = false
    @JvmStatic fun isArtFlavor(): Boolean = false
    @JvmStatic fun isGamesFlavor(): Boolean = false
    @JvmStatic fun isColorFlavor(): Boolean = false
    /** Whether tasks open through [TaskRedirector] instead of the painting screen. */
    @JvmStatic fun isTaskRedirectEnabled(): Boolean = false
}

/**
 * Remote-config switches, read from the app's remote config (defaults off), and the promotion
 * routing's switches, which start as this build's [FeatureFlags] and may be changed at run time.
 */
object RemoteFlags {
    @JvmField
    var enableNewEventTab: Boolean? = FeatureFlags.enableNewEventTab

    @JvmField
    var halloweenStore: Boolean? = FeatureFlags.halloweenStore

    @JvmStatic
    val fullscreenDetailDialog: Boolean
        get() = FirebaseRemoteConfigManager.getInstance().getBoolean("fullscreen_detail_dialog", false)

    @JvmStatic
    val enableWaterMarkAD: Boolean
        get() = FirebaseRemoteConfigManager.getInstance().getBoolean("enable_watermark_ad", false)
}

/**
 * Ad switches, and the app's ads by placement name ("playing_time", "daily_quest_reward", ...):
 * one [AdLoader] each, the ad units it asks for, and the listener a screen set for the
 * placement's next show.
 */
object AdConfig {
    @JvmField
    val instance: AdConfig = this

    private val loaders = HashMap<String, AdLoader>()
    private val callbacks = HashMap<String, AdCallbacks.AdListener>()
    private val locations = HashMap<String, List<AdLocation>>()

    /** The screen that last asked for an ad; a placement's ad is shown over it. */
    @JvmField
    var currentActivity: java.lang.ref.WeakReference<Activity> = java.lang.ref.WeakReference(null)

    @JvmStatic
    val isInterstitialEnabled: Boolean
        get() = AdSettings.adEnabled

    @JvmStatic
    @Synchronized
    fun loader(placement: String): AdLoader = loaders.getOrPut(placement) { RewardedAdLoader(placement) }

    /** An ad of the placement is loaded (a remove-ads purchase leaves rewarded ads on). */
    @JvmStatic
    fun isLoaded(placement: String): Boolean = loader(placement).isLoaded

    @JvmStatic
    fun isReady(placement: String): Boolean = isLoaded(placement)

    /** Starts loading the placement's ad for the screen, asking for the given ad units. */
    @JvmStatic
    fun load(activity: Activity, placement: String, adLocations: List<AdLocation>?) {
        currentActivity = java.lang.ref.WeakReference(activity)
        if (adLocations != null) {
            locations[placement] = adLocations
        }
        loader(placement).load(activity, null)
    }

    /** Shows the placement's loaded ad over the current screen; the callback hears it. */
    fun showRewarded(callback: AdCallbacks.AdListener, placement: String, reportShow: Boolean) {
        setCallback(callback, placement)
        AdShower.showCurrent(placement, reportShow, 0)
    }

    @JvmStatic
    fun getLocations(placement: String): List<AdLocation>? = locations[placement]

    /** Loads each placement's ad units again over the current screen. */
    @JvmStatic
    fun reload() {
        val activity = currentActivity.get() ?: return
        locations.keys.toList().forEach { load(activity, it, null) }
    }

    /** The placement that loads from these ad units (the first unit's id before any has). */
    @JvmStatic
    fun placementOf(level: List<AdLocation>): String = locations.entries.firstOrNull { it.value == level }?.key ?: level[0].id

    /** Shows the placement's loaded ad; the callback hears when it is over (at once without an ad). */
    fun show(callback: NativeAdLoader.AdCallback, placement: String, reportShow: Boolean) {
        val activity = currentActivity.get()
        if (activity == null || !isLoaded(placement)) {
            callback.onComplete()
            return
        }
        setCallback(object : AdCallbacks.AdListener() {
            override fun onAdClosed() {
                setCallback(null, placement)
                callback.onComplete()
            }
        }, placement)
        AdShower.show(activity, placement, reportShow, 0)
    }

    /** The listener that hears the placement's next shown ad (null: none). */
    @JvmStatic
    fun setCallback(callback: AdCallbacks.AdListener?, placement: String) {
        if (callback == null) callbacks.remove(placement) else callbacks[placement] = callback
    }

    @JvmStatic
    fun getCallback(placement: String): AdCallbacks.AdListener? = callbacks[placement]

    /** Forgets every loaded ad and listener (a fresh start, as after the app is restarted). */
    @JvmStatic
    @Synchronized
    fun reset() {
        loaders.clear()
        callbacks.clear()
        locations.clear()
    }
}

/** Analytics as the Kotlin code reaches it (hands on to {@link Analytics}). */
object EventTracker {
    @JvmStatic fun logEvent(eventName: String) = Analytics.logEvent(null, eventName)
    @JvmStatic fun logEvent(params: Bundle, name: String) = Analytics.logEvent(params, name)
    @JvmStatic fun logAdShow(placement: String) =
        Analytics.logEvent(Bundle().apply { putString("placement", placement) }, "Ad_Interstitial_show")
}

/** Crash reports, under the other name the code reaches them by (hands on to {@link ErrorReporter}). */
object CrashReporter {
    @JvmStatic fun report(error: Throwable) = ErrorReporter.report(error)
}

object DimensionUtils {
    @JvmStatic fun dpToPx(dp: Float): Float = DisplayUtils.dpToPx(dp)
}

object PermissionUtils {
    /** Writing to shared storage needs a permission only before Android 10. */
    @JvmField
    val STORAGE_PERMISSIONS: Array<String> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else arrayOf()

    @JvmStatic fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}

/** The "continue your picture" prompt; shown at most once a day. */
object PromptHelper {
    @JvmStatic fun show(activity: Activity, type: String) {
        val key = "prefPromptShown_$type"
        val today = DateFormatter.formatDate(0L, 3)
        if (today != Prefs.getPreferences(activity).getString(key, null)) {
            Prefs.getPreferences(activity).edit().putString(key, today).apply()
            Toaster.Companion.makeText(activity, "Tap Continue to finish your picture", Toast.LENGTH_SHORT).show()
        }
    }
}

/** Opens a task for painting (the jigsaw mode has no screen of its own here). */
object JigsawLauncher {
    @JvmStatic fun start(activity: Activity, taskId: String, from: String) = TaskLauncher.startTask(activity, taskId, from)
    @JvmStatic fun openJigsaw(activity: Activity, taskId: String, from: String) = start(activity, taskId, from)
    @JvmStatic fun openPreview(activity: Activity, brief: PaintingTaskBrief) =
        activity.startActivity(PaintingTaskActivity.createIntent(activity, brief, "preview"))
}

object TaskLauncher {
    @JvmStatic fun launchTask(activity: Activity, taskId: String, from: String) = startTask(activity, taskId, from)

    @JvmStatic fun startTask(activity: Activity, taskId: String, from: String) {
        val brief = TaskDataCenter.findTaskBrief(taskId) ?: PaintingTaskBrief(taskId)
        activity.startActivity(PaintingTaskActivity.createIntent(activity, brief, from))
    }

    @JvmStatic fun startTaskWithTheme(
        activity: Activity, taskId: String, from: String, themeKey: String, themeName: String,
        themeBrief: String, themePreview: String, moduleKey: String
    ) {
        val brief = TaskDataCenter.findTaskBrief(taskId) ?: PaintingTaskBrief(taskId)
        activity.startActivity(
            PaintingTaskActivity.createIntentWithTheme(activity, brief, from, themeKey, themeName, themeBrief, themePreview, moduleKey)
        )
    }
}

/** The FileProvider authority declared in the manifest. */
fun getFileProviderAuthority(context: Context): String = context.packageName + ".fileprovider"
