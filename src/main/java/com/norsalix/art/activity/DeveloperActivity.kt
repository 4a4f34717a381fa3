/*
 * Provides a developer test screen that flips debug flags, starts test events, opens ad and dialog
 * test tools and injects fake push messages. onCreate first compares a remote admin version code
 * against the installed version, then either builds the whole screen or finishes at once; every
 * view lookup and listener is wired inside that one branch. Most switches attach a listener first
 * and then set isChecked from stored state, so the restored value also passes through the
 * listener. Toggle state lives in companion @JvmField flags, SharedPrefUtils keys and singleton
 * managers, and several buttons set such a value and then call finish. testStyle7 builds a push
 * payload as a JSON string and hands it to PushMsgManager for registration.
 */
package com.norsalix.art.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.coloring.games.paint.by.number.magic.color.R
import com.google.android.gms.ads.MobileAds
import com.ixvonix.lib.DeveloperViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory as DeveloperViewModelFactory
import com.ixvonix.lib.RegionFlags as FlavorUtils
import com.ixvonix.lib.FeatureConfig as FeatureConfigHelper
import com.ixvonix.lib.SharedPrefUtils
import com.ixvonix.lib.ViewClickBinder
import com.ixvonix.lib.getCurrentVersionCode
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.fragment.EventFragment
import com.norsalix.art.ad.AdManager as MaxAdManager
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.PushMsgItem
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.smartcross.app.pushmsg.PushMsgManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.util.Random

class DeveloperActivity : BaseActivity() {

    /**
     * View references bound by findViewById in onCreate; they are assigned only when the version
     * check passes, so reading any of them on the finish path would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var clPassword: ConstraintLayout
    lateinit var etPassword: AppCompatEditText
    lateinit var switchTestEvent: SwitchCompat
    lateinit var switchFastFinish: SwitchCompat
    lateinit var switchIgnoreVip: SwitchCompat
    lateinit var tvEnterPassword: AppCompatTextView
    lateinit var tvTestTheme: AppCompatTextView
    lateinit var etThemeId: AppCompatEditText
    lateinit var tvTestCardEvent: AppCompatTextView
    lateinit var switchCardEvent: SwitchCompat
    lateinit var tvTestCardEventAdd: AppCompatTextView
    lateinit var tvTestCardEventAd: AppCompatTextView
    lateinit var tvTestCardEventGuide: AppCompatTextView
    lateinit var tvTestCardEventDone: AppCompatTextView
    lateinit var etCardEventKey: AppCompatEditText
    lateinit var tvTestPuzzleEvent: AppCompatTextView
    lateinit var switchPuzzleEvent: SwitchCompat
    lateinit var etPuzzleEventKey: AppCompatEditText
    lateinit var tvTestPuzzleGuideEventAd: AppCompatTextView
    lateinit var tvTestPuzzleUnlockEventAd: AppCompatTextView
    lateinit var tvTestPuzzleRewardEventAd: AppCompatTextView
    lateinit var tvTestPuzzleEventDone: AppCompatTextView
    lateinit var tvTestBadgeEvent: AppCompatTextView
    lateinit var etBadgeEventKey: AppCompatEditText
    lateinit var tvTestBadgeGuideEventAd: AppCompatTextView
    lateinit var tvTestBadgePosterEventAd: AppCompatTextView
    lateinit var tvTestBadgeShareEventAd: AppCompatTextView
    lateinit var spinnerTestChannel: Spinner
    lateinit var etListKey: AppCompatEditText
    lateinit var tvShowAdId: AppCompatTextView
    lateinit var tvShowApplovinMediationDebugger: AppCompatTextView
    lateinit var tvShowAdmobAdInspector: AppCompatTextView
    lateinit var tvShowFirebase: AppCompatTextView
    lateinit var tvShowPushTaskList: AppCompatTextView
    lateinit var tvTestPushOnline: AppCompatTextView
    lateinit var tvTestPushStyle1: AppCompatTextView
    lateinit var tvTestPushStyle2: AppCompatTextView
    lateinit var tvTestPushStyle3: AppCompatTextView
    lateinit var tvTestPushStyle4: AppCompatTextView
    lateinit var tvTestPushStyle5: AppCompatTextView
    lateinit var tvTestPushStyle7: AppCompatTextView
    lateinit var tvTestLocalPush: AppCompatTextView
    lateinit var tvTestGetHint: AppCompatTextView
    lateinit var tvTestGetAdTicket: AppCompatTextView
    lateinit var tvTestGetCardEventCoupon: AppCompatTextView
    lateinit var tvTestGetCoin: AppCompatTextView
    lateinit var switchLowDevice: SwitchCompat
    lateinit var switchCheckServerData: SwitchCompat
    lateinit var switchTestList: SwitchCompat
    lateinit var switchPaintGroup: SwitchCompat
    lateinit var tvCopyFcmId: AppCompatTextView
    lateinit var switchReportEvent: SwitchCompat
    lateinit var tvShowVuid: AppCompatTextView
    lateinit var tvEnableAutoAccomplish: AppCompatTextView
    lateinit var tvEnableAutoAccomplishWithDelay: AppCompatTextView
    lateinit var tvShowUnlockRewardLoadingDialog: AppCompatTextView
    lateinit var tvShowHintRewardLoadingDialog: AppCompatTextView
    lateinit var tvShowNetworkErrorDialog: AppCompatTextView
    lateinit var tvShowLogOutDialog: AppCompatTextView
    lateinit var tvShowExitDetailDialog: AppCompatTextView
    lateinit var tvShowLogInOnDifferenceDeviceDialog: AppCompatTextView
    lateinit var addEasterEggCount: AppCompatTextView

    /**
     * Only the Firebase button writes to this item, and it sets just sdkName.
     */
    var pushMsgItem = PushMsgItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val manager = FirebaseRemoteConfigManager.getInstance(this)
        // Reads the remote long under admin_version_code, falling back to the manager's own
        // default map entry cast to Long. Example: a remote value of 120 with installed version
        // code 125 passes the check and shows the screen, while a remote value of 130 finishes
        // instead.
        val showAdminCheckTime = manager.getLong(
            "admin_version_code",
            manager.defaultValues["admin_version_code"] as Long
        )
        // The screen is only available when the installed version reaches the remote admin version code
        if (showAdminCheckTime <= getCurrentVersionCode(this)) {
            setContentView(R.layout.activity_developer)

            clPassword = findViewById(R.id.cl_password)
            // The password overlay is made visible on every open and covers the controls until the
            // matching text is entered.
            clPassword.visibility = View.VISIBLE
            etPassword = findViewById(R.id.et_password)
            switchTestEvent = findViewById(R.id.switch_test_event)
            switchFastFinish = findViewById(R.id.switch_fast_finish)
            switchIgnoreVip = findViewById(R.id.switch_ignore_vip)
            tvEnterPassword = findViewById(R.id.tv_enter_password)
            tvTestTheme = findViewById(R.id.tv_test_theme)
            etThemeId = findViewById(R.id.et_theme_id)
            tvTestCardEvent = findViewById(R.id.tv_test_card_event)
            switchCardEvent = findViewById(R.id.switch_card_event)
            tvTestCardEventAdd = findViewById(R.id.tv_test_card_event_add)
            tvTestCardEventAd = findViewById(R.id.tv_test_card_event_ad)
            tvTestCardEventGuide = findViewById(R.id.tv_test_card_event_guide)
            tvTestCardEventDone = findViewById(R.id.tv_test_card_event_done)
            etCardEventKey = findViewById(R.id.et_card_event_key)
            tvTestPuzzleEvent = findViewById(R.id.tv_test_puzzle_event)
            switchPuzzleEvent = findViewById(R.id.switch_puzzle_event)
            etPuzzleEventKey = findViewById(R.id.et_puzzle_event_key)
            tvTestPuzzleGuideEventAd = findViewById(R.id.tv_test_puzzle_event_guide)
            tvTestPuzzleUnlockEventAd = findViewById(R.id.tv_test_puzzle_event_unlock)
            tvTestPuzzleRewardEventAd = findViewById(R.id.tv_test_puzzle_event_reward)
            tvTestPuzzleEventDone = findViewById(R.id.tv_test_puzzle_event_done)
            tvTestBadgeEvent = findViewById(R.id.tv_test_badge_event)
            etBadgeEventKey = findViewById(R.id.et_badge_event_key)
            tvTestBadgeGuideEventAd = findViewById(R.id.tv_test_badge_event_guide)
            tvTestBadgePosterEventAd = findViewById(R.id.tv_test_badge_event_poster)
            tvTestBadgeShareEventAd = findViewById(R.id.tv_test_badge_event_share)
            spinnerTestChannel = findViewById(R.id.spinner_test_channel)
            etListKey = findViewById(R.id.et_list_key)
            tvShowAdId = findViewById(R.id.tv_show_ad_id)
            tvShowApplovinMediationDebugger = findViewById(R.id.tv_show_applovin_mediation_debugger)
            tvShowAdmobAdInspector = findViewById(R.id.tv_admob_ad_inspector)
            tvShowFirebase = findViewById(R.id.tv_show_firebase)
            tvShowPushTaskList = findViewById(R.id.tv_show_push_task_list)
            tvTestPushOnline = findViewById(R.id.tv_test_push_online)
            tvTestPushStyle1 = findViewById(R.id.tv_test_push_style_1)
            tvTestPushStyle2 = findViewById(R.id.tv_test_push_style_2)
            tvTestPushStyle3 = findViewById(R.id.tv_test_push_style_3)
            tvTestPushStyle4 = findViewById(R.id.tv_test_push_style_4)
            tvTestPushStyle5 = findViewById(R.id.tv_test_push_style_5)
            tvTestPushStyle7 = findViewById(R.id.tv_test_push_style_7)
            tvTestLocalPush = findViewById(R.id.tv_test_local_push)
            tvTestGetHint = findViewById(R.id.tv_test_get_hint)
            tvTestGetAdTicket = findViewById(R.id.tv_test_get_ad_ticket)
            tvTestGetCardEventCoupon = findViewById(R.id.tv_test_get_card_event_coupon)
            tvTestGetCoin = findViewById(R.id.tv_test_get_coin)
            switchLowDevice = findViewById(R.id.switch_low_device)
            switchCheckServerData = findViewById(R.id.switch_check_server_data)
            switchTestList = findViewById(R.id.switch_test_list)
            switchPaintGroup = findViewById(R.id.switch_paint_group)
            tvCopyFcmId = findViewById(R.id.tv_copy_fcm_id)
            switchReportEvent = findViewById(R.id.switch_report_event)
            tvShowVuid = findViewById(R.id.tv_show_vuid)
            tvEnableAutoAccomplish = findViewById(R.id.tv_enable_auto_accomplish)
            tvEnableAutoAccomplishWithDelay = findViewById(R.id.tv_enable_auto_accomplish_with_delay)
            tvShowUnlockRewardLoadingDialog = findViewById(R.id.tv_show_unlock_reward_loading_dialog)
            tvShowHintRewardLoadingDialog = findViewById(R.id.tv_show_hint_reward_loading_dialog)
            tvShowNetworkErrorDialog = findViewById(R.id.tv_show_network_error_dialog)
            tvShowLogOutDialog = findViewById(R.id.tv_show_log_out_dialog)
            tvShowLogInOnDifferenceDeviceDialog = findViewById(R.id.tv_show_log_in_on_different_device_dialog)
            tvShowExitDetailDialog = findViewById(R.id.tv_exit_detail_dialog)
            addEasterEggCount = findViewById(R.id.tv_test_get_easter_egg)

            // Stores the join-reward request in IntentHelper and closes the screen; the guide
            // buttons below follow the same set-then-finish pattern with their own IntentHelper
            // flags.
            findViewById<AppCompatTextView>(R.id.tv_reward_props).setOnClickListener {
                IntentHelper.setIsJoinReward(true)
                finish()
            }
            findViewById<AppCompatTextView>(R.id.tv_news_guide).setOnClickListener {
                IntentHelper.setIsJoinNewUserFirstDayGuides(true)
                finish()
            }
            findViewById<AppCompatTextView>(R.id.tv_add_new_event_props).setOnClickListener {
                IntentHelper.setTopTab(TabItem.TAB_EVENT)
                Handler(Looper.getMainLooper()).post {
                    finish()
                    val fragment = supportFragmentManager.findFragmentByTag(EventFragment.TAG) as? EventFragment
                    fragment?.onOptionItemClick("D_NEWEVENT")
                }
            }
            findViewById<AppCompatTextView>(R.id.tv_daily_guide).setOnClickListener {
                IntentHelper.setIsJoinTodayUnlockGuides(true)
                finish()
            }
            // Turns on the auto fill bucket test mode in PaintConfig without closing, so other
            // toggles can still be set before leaving.
            findViewById<View>(R.id.tv_enable_auto_fill_bucket).setOnClickListener {
                PaintConfig.instance.isAutoFillBucketForTest = true
            }
            addEasterEggCount.setOnClickListener {
                IntentHelper.setTopTab(TabItem.TAB_EVENT)
                Handler(Looper.getMainLooper()).post {
                    finish()
                    val fragment = supportFragmentManager.findFragmentByTag(EventFragment.TAG) as? EventFragment
                    fragment?.onOptionItemClick("D_EASTEREGG")
                }
            }

            // The empty click listener makes the overlay clickable, so taps on it are consumed
            // instead of reaching the controls underneath.
            clPassword.setOnClickListener {}
            // Compares the typed text against a fixed literal; only an exact match hides the
            // overlay, and a mismatch leaves it up with no message.
            tvEnterPassword.setOnClickListener {
                val password = "password"
                if (password == etPassword.text.toString()) {
                    clPassword.visibility = View.GONE
                }
            }
            switchTestEvent.setOnCheckedChangeListener { _, isChecked ->
                isDebugModeOn = isChecked
            }
            switchTestEvent.isChecked = false
            // fast finish
            switchFastFinish.setOnCheckedChangeListener { _, isChecked ->
                fastFinishEnabled = isChecked
            }
            // Setting isChecked after the listener is attached replays the stored flag through the
            // listener whenever it differs from the layout's state, which writes the same value
            // back; the ignore-vip switch below uses the same order.
            switchFastFinish.isChecked = fastFinishEnabled
            // ignore vip
            switchIgnoreVip.setOnCheckedChangeListener { _, isChecked ->
                ignoreVipEnabled = isChecked
            }
            switchIgnoreVip.isChecked = ignoreVipEnabled

            // theme
            tvTestTheme.setOnClickListener {
                // Theme debugging is switched on and the typed id stored even when themes are
                // disabled; in that case a toast is shown as well.
                ExteriorManager.instance.isDebugging = true
                ExteriorManager.instance.debuggingThemeId = etThemeId.text.toString()

                if (!FeatureConfigHelper.isThemeEnabled()) {
                    showToast(R.string.test_theme_disabled_tip)
                }
            }

            // card event
            tvTestCardEventAdd.setOnClickListener {
                // Initialises the card event before starting it, then selects the collection tab
                // through IntentHelper and closes.
                CardManager.instance.initCardEvent()
                CardManager.instance.startCardEvent()
                IntentHelper.setIsViewPagerSelectedTab("collection")
                finish()
            }
            tvTestCardEventAd.setOnClickListener {
                CardManager.instance.adEventHint()
            }

            tvTestCardEventGuide.setOnClickListener {
                CardGuideAdHelper.instance.startToShowGuide(this@DeveloperActivity, true) {}
            }
            tvTestCardEventDone.setOnClickListener {
                CardManager.instance.finishAllCardsEventAfterCurrentCardsFinished()
            }
            // Flips the card event enable flag; initCardEvent runs only when the flag turns on,
            // and nothing is torn down when it turns off.
            tvTestCardEvent.setOnClickListener {
                CardManager.instance.isCardEventEnabled =
                    !CardManager.instance.isCardEventEnabled
                if (CardManager.instance.isCardEventEnabled) {
                    CardManager.instance.initCardEvent()
                }
            }
            // While checked, the debugging key is whatever the key field held at the moment of
            // checking; later edits are not picked up until the switch is toggled again.
            // Unchecking stores an empty key.
            switchCardEvent.setOnCheckedChangeListener { _, isChecked ->
                EventItem.debuggingCardEventKey =
                    if (isChecked) etCardEventKey.text.toString() else ""
            }
            // The field must be filled before isChecked is set: a stored key such as abc turns the
            // switch on, the listener then reads the field and writes abc back, whereas an
            // unfilled field would overwrite the stored key.
            etCardEventKey.setText(EventItem.debuggingCardEventKey)
            // A blank key, including one made only of spaces, leaves the switch off.
            switchCardEvent.isChecked = !EventItem.debuggingCardEventKey.isBlank()

            // puzzle event
            tvTestPuzzleEvent.setOnClickListener {
                // testStartTime runs first and the active list is checked afterwards; an empty
                // list only adds a toast and does not undo the test call.
                EventManager.instance.testStartTime()
                if (PuzzleManager.instance.activePuzzleEvents.isEmpty()) {
                    showToast(R.string.test_puzzle_event_disabled_tip)
                }
            }
            // Turning on marks every puzzle as debugging and initialises the events; turning off
            // only clears the flags without reinitialising.
            switchPuzzleEvent.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    EventItem.updateAllPuzzlesDebuggingState(true)
                    EventManager.instance.initPuzzleEvents()
                } else {
                    EventItem.updateAllPuzzlesDebuggingState(false)
                }
            }
            // When EventItem.debuggingAllPuzzleEvent is already true, this assignment fires the
            // listener above, so initPuzzleEvents runs again on each open.
            switchPuzzleEvent.isChecked = EventItem.debuggingAllPuzzleEvent
            // Each ad helper test passes true and an empty callback, so this screen does nothing
            // once the helper finishes.
            tvTestPuzzleGuideEventAd.setOnClickListener {
                EventPuzzleAdHelper.instance.startToShowPuzzleEventGuide(this, true) {}
            }

            tvTestPuzzleUnlockEventAd.setOnClickListener {
                EventPuzzleAdHelper.instance.startToShowPuzzleEventUnlock(this, true) {}
            }

            tvTestPuzzleRewardEventAd.setOnClickListener {
                EventPuzzleAdHelper.instance.startToShowPuzzleEventReward(this, true) {}
            }

            tvTestPuzzleEventDone.setOnClickListener {
                EventManager.instance.finishPuzzleEventAfterCurrentPuzzlesFinished()
            }

            // badge event
            tvTestBadgeEvent.setOnClickListener {
                EventManager.instance.openBadgeGuide()
            }
            // Same set-then-finish pattern, here for the Halloween puzzles flag.
            findViewById<View>(R.id.tv_halloween_pumpkin_props).setOnClickListener {
                IntentHelper.setIsJoinHalloweenPuzzles(true)
                finish()
            }

            tvTestBadgeGuideEventAd.setOnClickListener {
                EventBadgeAdHelper.instance.startToShowGuide(this, true) {}
            }

            tvTestBadgePosterEventAd.setOnClickListener {
                EventBadgeAdHelper.instance.loadCurrentBadgePoster(true) {}
            }

            tvTestBadgeShareEventAd.setOnClickListener {
                // The poster key is built from the debugging badge group id; a null id yields
                // event_badge__01 with the id part left out.
                EventBadgeManager.openPosterShare(this, "event_badge_${FeatureConfigHelper.getDebuggingEventBadgeGroupId() ?: ""}_01", true)
            }
            tvShowExitDetailDialog.setOnClickListener {
                // Returns early while the activity is finishing or destroyed, so
                // closePearlContentDialog is not called on a closing window.
                if (isFinishing || isDestroyed) return@setOnClickListener
                closePearlContentDialog(true)
            }
            // test channel
            val adapter = ArrayAdapter.createFromResource(
                this@DeveloperActivity,
                R.array.channel_array,
                android.R.layout.simple_spinner_item
            )
            spinnerTestChannel.adapter = adapter
            spinnerTestChannel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // Every edit is written straight into pref_install_campaign, with no debounce or
            // validation.
            etListKey.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    SharedPrefUtils.putString("pref_install_campaign", s.toString())
                }
            })
            // Prefers pref_install_campaign, then fb_list_key, then an empty string. Because the
            // TextWatcher is already attached, setText writes the loaded value into
            // pref_install_campaign, so a value found only under fb_list_key is copied over on
            // each open.
            val listKey = SharedPrefUtils.getString("pref_install_campaign")
                ?: SharedPrefUtils.getString(this, "fb_list_key")
                ?: ""
            etListKey.setText(listKey)

            tvEnableAutoAccomplish.setOnClickListener {
                enableAutoAccomplish(null)
            }
            tvEnableAutoAccomplishWithDelay.setOnClickListener {
                enableAutoAccomplish(1000L)
            }

            val adModel = ViewModelProvider(
                viewModelStore,
                DeveloperViewModelFactory(application)
            ).get(DeveloperViewModel::class.java)
            tvShowAdId.setOnClickListener { v: View? ->
                MaxAdManager.instance.showMediationTestSuite(this)
                MaxAdManager.instance.updateMaxAdUnits()
            }
            // Opens the mediation test suite and then refreshes the MAX ad units; the ad id button
            // above runs the same two calls.
            tvShowApplovinMediationDebugger.setOnClickListener {
                MaxAdManager.instance.showMediationTestSuite(this)
                MaxAdManager.instance.updateMaxAdUnits()
            }
            // Opens the AdMob ad inspector with a listener from AdMobAdLoader; updateMaxAdUnits
            // runs right away rather than after the inspector closes.
            tvShowAdmobAdInspector.setOnClickListener { v: View? ->
                MobileAds.openAdInspector(
                    this,
                    AdMobAdLoader.createAdInspectorListener()
                )
                MaxAdManager.instance.updateMaxAdUnits()
            }

            tvShowFirebase.setOnClickListener {
                pushMsgItem.sdkName = PushMsgItem.PUSH_SDK_PIXEL
            }
            tvShowPushTaskList.setOnClickListener { v: View? ->
            }

            // The online button passes ALL_STYLE instead of one style number; the buttons below
            // pass 1 to 5 and 7.
            tvTestPushOnline.setOnClickListener {
                testStyle7(PushMsgItem.ALL_STYLE)
            }
            tvTestPushStyle1.setOnClickListener {
                testStyle7(1)
            }
            tvTestPushStyle2.setOnClickListener {
                testStyle7(2)
            }
            tvTestPushStyle3.setOnClickListener {
                testStyle7(3)
            }
            tvTestPushStyle4.setOnClickListener {
                testStyle7(4)
            }
            tvTestPushStyle5.setOnClickListener {
                testStyle7(5)
            }
            tvTestPushStyle7.setOnClickListener {
                testStyle7(7)
            }
            // Sends a local push through the action constant directly, without building a payload
            // as testStyle7 does.
            tvTestLocalPush.setOnClickListener {
                PushMsgManager.onAction(PushMsgManager.ACTION_SEND_LOCAL, null)
            }
            // Each grant button adds exactly one unit per tap.
            tvTestGetHint.setOnClickListener {
                getHintCount(1)
            }
            tvTestGetAdTicket.setOnClickListener {
                addAdGameCount(1)
            }
            // cardEvent must already be loaded; with no event the tap only shows a toast,
            // otherwise the coupon goes through the watch-ad path.
            tvTestGetCardEventCoupon.setOnClickListener {
                val dataItem = CardManager.instance.cardEvent
                if (dataItem == null) {
                    showToast("The card event data item is null. Validate it and try again!")
                    return@setOnClickListener
                }
                CardManager.instance.getEventCouponFromWatchAd(this)
            }
            tvTestGetCoin.setOnClickListener {
                getCoinCount(1)
            }

            // The choice is forwarded to the application, and the initial state is read back from
            // PaintingApplication.isSecondaryDevice.
            switchLowDevice.setOnCheckedChangeListener { _, isChecked ->
                PaintingApplication.getInstance().treatAsSecondDevice(isChecked)
            }
            switchLowDevice.isChecked = PaintingApplication.isSecondaryDevice

            // Persisted under prefCheckServerData; a missing key reads as true, so the check stays
            // on until someone turns it off.
            switchCheckServerData.setOnCheckedChangeListener { _, isChecked ->
                SharedPrefUtils.putBoolean("prefCheckServerData", isChecked)
            }
            switchCheckServerData.isChecked = SharedPrefUtils.getBoolean(this, "prefCheckServerData", true)

            switchTestList.setOnCheckedChangeListener { _, isChecked ->

                SharedPrefUtils.putBoolean("prefShowTestList", isChecked)
            }
            // prefShowTestList defaults to false when the key has never been written.
            switchTestList.isChecked = SharedPrefUtils.getBoolean(this, "prefShowTestList", false)

            // PaintGroup
            switchPaintGroup.setOnCheckedChangeListener { _, isChecked ->
                isPaintGroupOn = isChecked

                SharedPrefUtils.putBoolean("prefPaintGroup", isChecked)
            }
            switchPaintGroup.isChecked = SharedPrefUtils.getBoolean(this, "prefPaintGroup", false)

            // Copies a non-empty stored fcmId to the clipboard through copy and confirms with a
            // toast; a null or empty id only shows a different toast.
            tvCopyFcmId.setOnClickListener {
                val fcmId = SharedPrefUtils.getString("fcmId")
                if (!fcmId.isNullOrEmpty()) {
                    copy(fcmId)
                    showToast("fcmId 已复制到剪切板")
                } else {
                    showToast("fcmId 为空，请到思维日志中查找")
                }
            }
            // Here isChecked is set before the listener is attached, so restoring the stored value
            // writes nothing back to prefEventReportToServer.
            switchReportEvent.isChecked = SharedPrefUtils.getBoolean(this, "prefEventReportToServer", false)
            switchReportEvent.setOnCheckedChangeListener { _, isChecked ->
                SharedPrefUtils.putBoolean("prefEventReportToServer", isChecked)
            }
            // A missing vuid gives a toast with no text.
            tvShowVuid.setOnClickListener {
                showToast(SharedPrefUtils.getString("vuid") ?: "")
            }

            tvShowUnlockRewardLoadingDialog.setOnClickListener {
                // Each dialog test checks isActivityDestroyed first, so MessageDialogs is never
                // handed a destroyed activity as its host.
                if (!isActivityDestroyed()) {
                    MessageDialogs.getInstance().showRewardUnlockLoadingDialog(this)
                }
            }

            tvShowHintRewardLoadingDialog.setOnClickListener {
                if (!isActivityDestroyed()) {
                    MessageDialogs.getInstance().showHintRewardLoadingDialog(this)
                }
            }

            tvShowNetworkErrorDialog.setOnClickListener {
                if (!isActivityDestroyed()) {
                    MessageDialogs.getInstance().showNetworkError(true, this, null)
                }
            }

            tvShowLogOutDialog.setOnClickListener {
                if (!isActivityDestroyed()) {
                    MessageDialogs.getInstance().showLogOutDialog(true, this) { }
                }
            }

            tvShowLogInOnDifferenceDeviceDialog.setOnClickListener {
                if (!isActivityDestroyed()) {
                    MessageDialogs.getInstance().showLogInOnDifferentDeviceDialog(true, this) { }
                }
            }

            // These four entries bind through ViewClickBinder instead of setOnClickListener; the
            // first only reports state in a long toast, the others set debug fields on their
            // managers or open the exhibition with true and an empty callback.
            ViewClickBinder.bindClick(findViewById<View>(R.id.tv_new_user_first_painting), { showToast(NewUserFirstUnlockManager.getInstance().getDebugDescription(), Toast.LENGTH_LONG) })
            ViewClickBinder.bindClick(findViewById<View>(R.id.tv_new_user_second_day_login), { NewUserSecondDayLoginManager.getInstance().isDebugMode = true })
            ViewClickBinder.bindClick(findViewById<View>(R.id.tv_discover_exhibition_reward), { DiscoverExhibitionRewardManager.getInstance().openExhibition(this, "", true) { } })
            ViewClickBinder.bindClick(findViewById<View>(R.id.tv_bonus_reward), { BonusRewardManager.instance.isDebugging = true })

            CoroutineScope(Job()).launch(Dispatchers.IO) { }
        } else {
            // The remote admin version code is above the installed one, so the activity closes
            // without ever setting a layout.
            finish()
        }

        // Both flags are set on either branch, including right after finish has been called.
        hasCreated = true
        hasResumed = true
    }

    /**
     * Every touch is reported to DetectTouchUtils before normal dispatch; returning the result of
     * super keeps the usual touch handling unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("bolts",ev)
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        // debugging
        @JvmField
        var isDebugModeOn = false
        @JvmField
        var isTestListShown = false
        @JvmField
        var isPaintGroupOn = false
        @JvmField
        var fastFinishEnabled = false
        @JvmField
        var ignoreVipEnabled = false
        @JvmField
        var hasCreated = false
        @JvmField
        var hasResumed = false

        // Registers a fake push message of the given style with the push SDK
        @JvmStatic
        fun testStyle7(style: Int) {
            // The title embeds the style number, so style 3 gives a title starting with style3.
            val title = "style$style February Blessings Thread\u2728\ud83e\udd8b\ud83d\udc95\u2728"
            val subTitle = "Click to meet Your Guardian Angel \ud83d\udc98\nClick to meet Your Guardian Angel \ud83d\udc98"
            // Assembled by concatenation, with style inserted as a bare number and a fresh
            // Random().nextInt() used as pubId on each call, so repeated taps give different pubId
            // values while the start and end times stay fixed.
            var jsonStr = ("{\n" +
                    "    \"data\": {\n" +
                    "        \"content\": {\n" +
                    "            \"notification\": {\n" +
                    "                \"force\": 0,\n" +
                    "                \"icon\": \"https://cdn.assets.example/terminal/online/20230131/omHwvx7eUq-pre-finish\",\n" +
                    "                \"img1\": \"https://cdn.assets.example/push/online/20230131/C8XRoMGVnw-1675154952.png\",\n" +
                    "                \"img2\": \"https://cdn.assets.example/push/online/20230131/C8XRoMGVnw-1675154952.png\",\n" +
                    "                \"img3\": \"https://cdn.assets.example/push/online/20230131/C8XRoMGVnw-1675154952.png\",\n" +
                    "                \"img4\": \"https://cdn.assets.example/push/online/20230131/C8XRoMGVnw-1675154952.png\",\n" +
                    "                \"img5\": \"https://cdn.assets.example/push/online/20230131/C8XRoMGVnw-1675154952.png\",\n" +
                    "                \"img6\": \"https://cdn.assets.example/push/online/20230113/PddpPXWsAC-1673607586.png\",\n" +
                    "                \"img7\": \"https://cdn.assets.example/push/online/20230131/C8XRoMGVnw-1675154952.png\",\n" +
                    "                \"remindRing\": 0,\n" +
                    "                \"remindShock\": 0,\n" +
                    "                \"style\": " + style + ",\n" +
                    "                \"subTitle\": \"" + subTitle + "\",\n" +
                    "                \"targetInfo\": {\n" +
                    "                    \"targetThemeInfo\": {\n" +
                    "                        \"themeKey\": \"\"\n" +
                    "                    },\n" +
                    "                    \"targetType\": " + 103 + ",\n" +
                    "                    \"targetValue\": \"" + "Lf_htWWCt6" + "\"\n" +
                    "                },\n" +
                    "                \"title\": \"" + title + "\"\n" +
                    "            }\n" +
                    "        },\n" +
                    "        \"endTime\": \"2030-01-01 00:00:00\",\n" +
                    "        \"groupId\": \"11111111111111111111111111111111\",\n" +
                    "        \"msgType\": 1,\n" +
                    "        \"preCondition\": {\n" +
                    "            \"kbActive\": 3,\n" +
                    "            \"network\": 4\n" +
                    "        },\n" +
                    "        \"pubId\": " + Random().nextInt() + ",\n" +
                    "        \"startTime\": \"2020-01-01 00:00:00\",\n" +
                    "        \"trigCondition\": 101,\n" +
                    "        \"trigConditionExtra\": {},\n" +
                    "        \"trigDelay\": 0\n" +
                    "    },\n" +
                    "    \"errorCode\": 0,\n" +
                    "    \"errorMsg\": \"ok\"\n" +
                    "}")

            // In the puzzle flavor the whole payload is replaced by a fixed one, so the style
            // argument and the random pubId have no effect there.
            if (FlavorUtils.isPuzzleFlavor()) {
                jsonStr = ("{\"errorCode\":0,\"errorMsg\":\"ok\",\"data\":{\"pubId\":1713446,\"groupId\":\"154aa004a3aea3dfb57745d98278a724\",\"msgType\":1,\"trigCondition\":101,\"trigConditionExtra\":{},\"preCondition\":{\"kbActive\":3,\"network\":4},\"startTime\":\"2021-02-20 06:00:00\",\"endTime\":\"2050-02-21 08:00:00\",\"trigDelay\":0,\"content\":{\"notification\":"
                        + "{\"title\":\"Canyon Scenery!\\u26f0\\ufe0f\",\"subTitle\":\"Hard mode! Start the new puzzle now!\\ud83e\\udde9\",\"icon\":\""
                        + "https://cdn.assets.example/terminal/online/20230131/omHwvx7eUq-pre-finish" + "\",\"img1\":\""
                        + "https://cdn.assets.example/push/online/20230131/C8XRoMGVnw-1675154952.png" + "\",\"img2\":null,\"img3\":null,\"img4\":null,\"img5\":null,\"remindShock\":0,"
                        + "\"remindRing\":0,\"force\":0,\"targetInfo\":{\"targetType\":"
                        + "70" + ",\"targetValue\":\""
                        + "XqrOX8In13" + "\",\"targetThemeInfo\":{\"themeKey\":\"sXXBrXFtlf\"}}}}}}")
            }

            // The payload travels as a string under the msg key and is registered through
            // action_reg_msg, unlike the local push button, which uses ACTION_SEND_LOCAL with no
            // bundle.
            val bundle = Bundle()
            bundle.putString("msg", jsonStr)
            PushMsgManager.onAction("action_reg_msg", bundle)
        }
    }
}
