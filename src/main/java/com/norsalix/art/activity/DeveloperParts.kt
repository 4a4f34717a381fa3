package com.norsalix.art.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.coloring.games.paint.by.number.magic.color.R
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.ixvonix.lib.AdCallbacks
import com.ixvonix.lib.AdConfig
import com.ixvonix.lib.AdHint
import com.ixvonix.lib.AdShower
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.EventRepository
import com.ixvonix.lib.HintViewModel
import com.ixvonix.lib.NewUserRewardViewModel
import com.ixvonix.lib.Prefs
import com.ixvonix.lib.Toaster
import com.norsalix.art.activity.fragment.AccountDialog
import com.norsalix.art.activity.fragment.ExhibitionRewardDialog
import com.norsalix.art.activity.fragment.RewardLoadingDialog
import com.norsalix.art.model.BadgeEventInfo
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.EventInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.PuzzleEventInfo

// The app's managers that the developer screen (DeveloperActivity) drives.

/** Where the home screen goes next: shortcuts the developer screen sets before it closes. */
object IntentHelper {
    @JvmField var isJoinReward = false
    @JvmField var isJoinNewUserFirstDayGuides = false
    @JvmField var isJoinTodayUnlockGuides = false
    @JvmField var isJoinHalloweenPuzzles = false
    @JvmField var topTab = 0
    @JvmField var viewPagerSelectedTab: String? = null

    @JvmStatic fun setIsJoinReward(join: Boolean) { isJoinReward = join }
    @JvmStatic fun setIsJoinNewUserFirstDayGuides(join: Boolean) { isJoinNewUserFirstDayGuides = join }
    @JvmStatic fun setIsJoinTodayUnlockGuides(join: Boolean) { isJoinTodayUnlockGuides = join }
    @JvmStatic fun setIsJoinHalloweenPuzzles(join: Boolean) { isJoinHalloweenPuzzles = join }
    @JvmStatic fun setTopTab(tab: Int) { topTab = tab }
    @JvmStatic fun setIsViewPagerSelectedTab(tab: String) { viewPagerSelectedTab = tab }
}

/** The home screen's bottom tabs. */
object TabItem {
    @JvmField val TAB_EVENT = R.id.tab_event
}

/** Test switches of the painting screen. */
class PaintConfig private constructor() {
    @JvmField var isAutoFillBucketForTest = false
    @JvmField var autoAccomplish = false
    @JvmField var autoAccomplishDelay = 0L

    companion object {
        @JvmField val instance = PaintConfig()
    }
}

/** The app's skin (exterior); while debugging, the skin of the given theme id is shown. */
class ExteriorManager private constructor() {
    var isDebugging = false
    var debuggingThemeId = ""

    companion object {
        @JvmField val instance = ExteriorManager()
    }
}

/** Shows an event's ad at one of its moments (placement "<event>_<moment>"); then goes on. */
open class EventAdHelper(private val event: String) {
    fun show(activity: Activity?, moment: String, onDone: () -> Unit) {
        val placement = "${event}_$moment"
        if (activity != null && !AdConfig.isLoaded(placement)) {
            AdConfig.load(activity, placement, null)
        }
        AdConfig.show({ onDone() }, placement, true)
    }
}

/** The card event: the running one, its test start and its ad moments. */
class CardManager private constructor() {
    var isCardEventEnabled = false
    val cardEvent: CardEventInfo? get() = CardEventInfo.Companion.getActivateEvent()

    /** Loads the card event under test (EventItem.debuggingCardEventKey) from the server. */
    fun initCardEvent() {
        if (EventItem.debuggingCardEventKey.isNotBlank()) {
            EventRepository.getEventLiveData(EventItem.debuggingCardEventKey)
        }
    }

    fun startCardEvent() {
        isCardEventEnabled = true
    }

    fun adEventHint() = AdHint.update("card_event_hint")

    /** Counts every picture of the running card event as done. */
    fun finishAllCardsEventAfterCurrentCardsFinished() {
        val event = cardEvent ?: return
        event.resList.forEach { event.recordTaskDone(it.id) }
    }

    /** A watched ad gives a coupon of the running card event. */
    fun getEventCouponFromWatchAd(activity: Activity) {
        CardGuideAdHelper.instance.show(activity, "coupon") { AdHint.update("card_event_coupon") }
    }

    companion object {
        @JvmField val instance = CardManager()
    }
}

class CardGuideAdHelper private constructor() : EventAdHelper("card_event") {
    fun startToShowGuide(activity: Activity, force: Boolean, onDone: () -> Unit) {
        cardEvent()?.takeIf { force }?.recordShownGuideDialog()
        show(activity, "guide", onDone)
    }

    private fun cardEvent() = CardManager.instance.cardEvent

    companion object {
        @JvmField val instance = CardGuideAdHelper()
    }
}

/** The loaded puzzle events. */
class PuzzleManager private constructor() {
    val activePuzzleEvents: List<PuzzleEventInfo>
        get() = EventRepository.cache.values.filterIsInstance<PuzzleEventInfo>().filter { it.isInInterval }

    companion object {
        @JvmField val instance = PuzzleManager()
    }
}

/** The puzzle and badge events as the developer screen tests them. */
class EventManager private constructor() {
    /** When the test started; the puzzle events under test count from here. */
    var testStartTimeMillis = 0L

    fun testStartTime() {
        testStartTimeMillis = System.currentTimeMillis()
    }

    /** Loads every known puzzle event again. */
    fun initPuzzleEvents() {
        EventRepository.cache.filterValues { it is PuzzleEventInfo }.keys.toList().forEach {
            EventRepository.cache.remove(it)
            EventRepository.getEventLiveData(it)
        }
    }

    fun finishPuzzleEventAfterCurrentPuzzlesFinished() {
        PuzzleManager.instance.activePuzzleEvents.forEach { event -> event.resList.forEach { event.recordTaskDone(it.id) } }
    }

    /** Opens the running badge event, whose guide shows on its screen. */
    fun openBadgeGuide() {
        val activity = AdConfig.currentActivity.get() as? FragmentActivity ?: return
        val event = EventRepository.cache.values.firstOrNull { it is BadgeEventInfo && it.isInInterval } ?: return
        activity.startActivity(BadgeEventActivity.BadgeEventHelper.createIntent(activity, eventItem(event), "developer"))
    }

    companion object {
        @JvmField val instance = EventManager()

        fun eventItem(event: EventInfo) = EventItem().also { it.id = event.id }
    }
}

class EventPuzzleAdHelper private constructor() : EventAdHelper("puzzle_event") {
    fun startToShowPuzzleEventGuide(activity: Activity, force: Boolean, onDone: () -> Unit) = show(activity, "guide", onDone)
    fun startToShowPuzzleEventUnlock(activity: Activity, force: Boolean, onDone: () -> Unit) = show(activity, "unlock", onDone)
    fun startToShowPuzzleEventReward(activity: Activity, force: Boolean, onDone: () -> Unit) = show(activity, "reward", onDone)

    companion object {
        @JvmField val instance = EventPuzzleAdHelper()
    }
}

class EventBadgeAdHelper private constructor() : EventAdHelper("badge_event") {
    fun startToShowGuide(activity: Activity, force: Boolean, onDone: () -> Unit) = show(activity, "guide", onDone)
    fun loadCurrentBadgePoster(force: Boolean, onDone: () -> Unit) = show(null, "poster", onDone)

    companion object {
        @JvmField val instance = EventBadgeAdHelper()
    }
}

object EventBadgeManager {
    /** Opens the badge event of the poster key, whose poster is shared from its screen. */
    @JvmStatic
    fun openPosterShare(activity: FragmentActivity, posterKey: String, fromDebug: Boolean) {
        val item = EventItem().also { it.id = posterKey }
        activity.startActivity(BadgeEventActivity.BadgeEventHelper.createIntent(activity, item, if (fromDebug) "developer" else "poster"))
    }
}

object AdMobAdLoader {
    /** Logs how the ad inspector closed. */
    @JvmStatic
    fun createAdInspectorListener() = OnAdInspectorClosedListener { error ->
        Log.d("AdMobAdLoader", if (error == null) "ad inspector closed" else "ad inspector: ${error.message}")
    }
}

/** The app's message dialogs, shown on a screen. */
object MessageDialogs {
    @JvmStatic fun getInstance() = this

    fun showRewardUnlockLoadingDialog(activity: FragmentActivity) =
        RewardLoadingDialog.newInstance("unlock_pics").apply { listener = DeveloperRewardListener(activity, "unlock", 0) }
            .show(activity.supportFragmentManager, RewardLoadingDialog.TAG)

    fun showHintRewardLoadingDialog(activity: FragmentActivity) =
        RewardLoadingDialog.newInstance("get_hint_when_painting").apply { listener = DeveloperRewardListener(activity, "store_hint", 1) }
            .show(activity.supportFragmentManager, RewardLoadingDialog.TAG)

    fun showNetworkError(cancelable: Boolean, activity: Activity, onRetry: (() -> Unit)?) {
        AlertDialog.Builder(activity).setMessage(R.string.dialog_network_error).setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> onRetry?.invoke() }.show()
    }

    fun showLogOutDialog(cancelable: Boolean, activity: FragmentActivity, onLogout: () -> Unit) {
        val dialog = AccountDialog()
        dialog.isCancelable = cancelable
        dialog.logoutListener = AccountDialog.OnLogoutListener { onLogout() }
        dialog.show(activity.supportFragmentManager, AccountDialog.TAG)
    }

    fun showLogInOnDifferentDeviceDialog(cancelable: Boolean, activity: Activity, onOk: () -> Unit) {
        AlertDialog.Builder(activity).setMessage(R.string.dialog_log_in_on_different_device).setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk() }.show()
    }
}

/** The new player's reward for the first finished picture. */
object NewUserFirstUnlockManager {
    @JvmStatic fun getInstance() = this

    fun getDebugDescription() = "first painting reward status: " + Prefs.getInt(NewUserRewardViewModel.KEY_REWARD_STATUS, 0)
}

/** The new player's reward for logging in on the second day. */
object NewUserSecondDayLoginManager {
    @JvmStatic fun getInstance() = this

    var isDebugMode = false
}

/** Discover's exhibition reward. */
object DiscoverExhibitionRewardManager {
    @JvmStatic fun getInstance() = this

    fun openExhibition(activity: FragmentActivity, from: String, force: Boolean, onShown: () -> Unit) {
        ExhibitionRewardDialog().show(activity.supportFragmentManager, "DiscoverExhibitionRewardDialog")
        onShown()
    }
}

/** The bonus picture after a finish; while debugging it is offered without the remote switch. */
class BonusRewardManager private constructor() {
    var isDebugging = false

    companion object {
        @JvmField val instance = BonusRewardManager()
    }
}

/**
 * The developer screen's unlock and hint dialogs, answered as the pages answer theirs but with no
 * picture behind them: "watch" plays the placement's rewarded video (loaded while the dialog
 * waits), diamonds are paid as on the pages, and a reward gives the dialog's hints.
 */
class DeveloperRewardListener(val activity: FragmentActivity, val placement: String, val hints: Int) :
    RewardLoadingDialog.RewardLoadingListener {
    private var rewarded = false

    override fun isAdAvailable(remote: Boolean) = AdConfig.isReady(placement)

    override fun onAdPreloadChanged(isLoading: Boolean) {
        if (!AdConfig.isReady(placement)) AdConfig.load(activity, placement, null)
    }

    /** The developer screen has no loading overlay of its own. */
    override fun onLoadingStateChanged(loading: Boolean) = Unit

    override fun hasReward() = rewarded

    override fun onRewardComplete() {
        rewarded = true
        if (hints > 0) HintViewModel(activity.application).addHints(hints)
    }

    override fun onRewardFailed() = Analytics.logEvent(null, "RewardVideo_Window_close")

    override fun onRemoveAdPurchased() = onRewardComplete()

    override fun onPrimaryAction() {
        (activity.supportFragmentManager.findFragmentByTag(RewardLoadingDialog.TAG) as? RewardLoadingDialog)?.dismissAllowingStateLoss()
        AdShower.showRewarded(activity, placement, object : AdCallbacks.AdListener() {
            override fun onRewarded() = onRewardComplete()
        })
    }

    override fun onUseDiamond() = RewardLoadingDialog.payUnlockDiamonds(ViewModelProvider(activity)[DiamondViewModel::class.java]) {
        Toaster.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
    }
}
