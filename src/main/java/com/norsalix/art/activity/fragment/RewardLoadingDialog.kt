/*
 * Shows a loading dialog for one task kind, passed in its arguments, while it waits for an ad to
 * become ready. A 10-second countdown asks the listener about ad readiness on each tick. When the
 * ad is ready, the dialog switches to a loaded state that enables the watch buttons. If the
 * countdown runs out first, the dialog shows a toast and closes. Other paths let the user spend
 * diamonds or an ad ticket, or buy a remove-ads product or a subscription. onCreate attaches
 * view-model observers that write into views onViewCreated looks up. onStart and onStop start and
 * stop the timer, and onResume replays a finish that arrived while paused. Companion helpers read
 * and change the dialog's private views.
 */
package com.norsalix.art.activity.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.AppBuildConfig
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.DiamondConfig
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.EventReporter
import com.ixvonix.lib.LogHelper
import com.ixvonix.lib.PreferenceHelper
import com.ixvonix.lib.PurchaseRecord
import com.ixvonix.lib.SkuInfo
import com.ixvonix.lib.Toaster as ToastHelper
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * newInstance makes the dialog non-cancelable, so the shown code closes it only through the close
 * button, a failed countdown, the end of the diamond animation, spending an ad ticket or an owned
 * remove-ad product.
 */
@SuppressLint("SetTextI18n")
class RewardLoadingDialog : BaseDialogFragment() {

    /**
     * Every call goes through the nullable listener. With no listener set, isAdReady never reports
     * ready, so each countdown ends in the failure toast.
     */
    interface RewardLoadingListener {

        /**
         * Check if ad is ready for showing.
         */
        fun isAdAvailable(remote: Boolean): Boolean

        /**
         * Called with false on every onStart. Called with true at most once per countdown, when
         * onTick first passes the remote-unlock threshold.
         */
        fun onAdPreloadChanged(isLoading: Boolean)

        fun onLoadingStateChanged(loading: Boolean)

        fun hasReward(): Boolean

        /**
         * Called when the diamond animation reaches its last frame, and right away when an ad
         * ticket is spent.
         */
        fun onRewardComplete()

        /**
         * Called only from the close button, after the dismiss has been requested.
         */
        fun onRewardFailed()

        /**
         * Called when billing reports remove-ads as owned during an unlock_pics task, provided the
         * diamond unlock style is on and the card is not hidden. The dialog then dismisses itself.
         */
        fun onRemoveAdPurchased()

        /**
         * Both watch buttons call this. They stay disabled until showLoadedState enables them, so
         * a disabled button delivers no click.
         */
        fun onPrimaryAction()

        /** "Use diamonds": true once DiamondConfig.diamondUnlockImageCost is paid; with too few the listener says so. */
        fun onUseDiamond(): Boolean

    }

    /**
     * Set by newInstance. It picks the layout, the event names and the loaded title. It is null
     * when the dialog has no arguments, and null takes the default branches.
     */
    private val taskPreview: String?
        get() = arguments?.getString("task_preview")

    private val isUnlockPicsTask
        get() = taskPreview == "unlock_pics"

    /**
     * Read again on every access through the dialog's context, unlike the companion's
     * isExtendedTimeout, which is read once. Only when this is true may isAdReady ask about remote
     * availability.
     */
    private val isRemoteUnlockEnabled: Boolean
        get() = isUnlockPicsTask && FirebaseRemoteConfigManager.fromContext(context).isExtendedTimeout()

    /**
     * Assigned only when AppBuildConfig.iabDiamond is set. Because it is lateinit, reading it in
     * any other build throws.
     */
    lateinit var diamondViewModel: DiamondViewModel

    private lateinit var billingViewModel: BillingViewModel

    /**
     * Created only for unlock_pics tasks in builds with enableAdTicket. The ticket click handler
     * and the post in onViewCreated read it.
     */
    private lateinit var adTicketViewModel: AdTicketViewModel

    @JvmField
    var listener: RewardLoadingListener? = null

    private var unlockContainer: View? = null

    /**
     * Set when the timer finishes while the dialog is not resumed. onResume consumes it, and
     * onStart clears it.
     */
    private var finishPending = false

    /**
     * These three are non-null lateinit views. The timer and the companion helpers use them
     * directly, so they must be found in onViewCreated before the timer runs.
     */
    private lateinit var tvLoadingCountdown: AppCompatTextView
    private lateinit var ivLoadingProgress: AppCompatImageView
    private lateinit var ivLoadingDone: AppCompatImageView
    /**
     * The nullable views below may be missing from a given layout, so every use of them is a safe
     * call.
     */
    private var tvTitle: AppCompatTextView? = null
    private var ivTopTips: AppCompatImageView? = null
    private var tvAdTicketTitle: AppCompatTextView? = null
    private var clWatchAd: View? = null
    private var ivWatchAd: AppCompatImageView? = null
    private var tvWatchAd: AppCompatTextView? = null
    private var clUnlockAll: View? = null
    private var clUseDiamond: View? = null
    private var clWatch: View? = null
    private var ivWatch: AppCompatImageView? = null
    private var tvWatch: AppCompatTextView? = null
    private var tvFloatingDiamondCount: AppCompatTextView? = null
    private var tvFloatingAdTicketCount: AppCompatTextView? = null
    private var clUseAdTicket: View? = null
    private var tvConsumeDiamondCount: AppCompatTextView? = null
    private var cardRemoveAdContainer: ViewGroup? = null
    private var clRemoveAd: ConstraintLayout? = null
    private var tvRemoveAdOriginalPrice: AppCompatTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity ?: return
        // Only unlock_pics tasks get the transparent, title-less style and the window-created
        // event.
        if (isUnlockPicsTask) {
            setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
            EventReporter.logSimpleEvent("RewardVideo_Window_onCreate")
        }
        initDialog()
        if (AppBuildConfig.iabDiamond) {
            // 监听钻石数目变化
            diamondViewModel = ViewModelProvider(activity)[DiamondViewModel::class.java]
            // The views do not exist yet, but a fragment-owned LiveData delivers values only once
            // the owner is started, which comes after onViewCreated.
            diamondViewModel.diamondCount
                .observe(this, Observer<Int> {
                    tvFloatingDiamondCount?.text = "$it"
                })
        }
        if (AppBuildConfig.enableAdTicket && isUnlockPicsTask) {
            adTicketViewModel =
                ViewModelProvider(activity, AdTicketViewModelFactory(activity.application))[AdTicketViewModel::class.java]
            adTicketViewModel.adTicketCount.observe(this, Observer<Int> {
                // With tickets: show the counter and the ticket button. The ad-ticket title then
                // either takes the main title's place, which stays INVISIBLE and keeps its space,
                // or the title and the top tips are removed.
                if (it > 0) {
                    tvFloatingAdTicketCount?.visibility = View.VISIBLE
                    tvFloatingAdTicketCount?.text = getString(R.string.multiply_n, it)
                    clUseAdTicket?.visibility = View.VISIBLE
                    if (AppConfig.isAdTicketTitleEnabled()) {
                        tvAdTicketTitle?.visibility = View.VISIBLE
                        tvTitle?.visibility = View.INVISIBLE
                    }else{
                        tvTitle?.visibility = View.GONE
                        ivTopTips?.visibility = View.GONE
                    }

                } else {
                    tvFloatingAdTicketCount?.visibility = View.GONE
                    clUseAdTicket?.visibility = View.GONE
                    tvTitle?.visibility = View.VISIBLE
                    if (AppConfig.isAdTicketTitleEnabled()) {
                        tvAdTicketTitle?.visibility = View.GONE
                    }
                }
            })
        }

        // Scoped to this fragment rather than the activity, so the billing state and prices belong
        // to this dialog instance.
        billingViewModel = ViewModelProvider(this)[BillingViewModel::class.java]
        // 监听内购情况 google play billing client
        billingViewModel.removeAdState.observe(this, Observer<Boolean> { isRemoveAd ->
            if (AppConfig.isDiamondUnlockStyle() && !AppConfig.isRemoveAdCardHidden()) {
                cardRemoveAdContainer?.visibility = if (isRemoveAd) View.GONE else View.VISIBLE
                if (isRemoveAd && isUnlockPicsTask) {
                    listener?.onRemoveAdPurchased()
                    dismissAllowingStateLoss()
                }
            }
        })
        // Walks every returned product. Only "6.99_remove_ads" writes a price, and it goes into
        // the original-price label.
        billingViewModel.skuDetails.observe(this, Observer<HashMap<String, SkuInfo>> { map ->
            val keySet = map.keys
            for (skuKey in keySet) {
                when (skuKey) {
                    "5.99usd_removeads" -> {}
                    "6.99_remove_ads" -> {
                        tvRemoveAdOriginalPrice?.text = map[skuKey]?.priceText()
                    }
                }
            }
        })
        // The price arrives later through the skuDetails observer above.
        billingViewModel.queryPrices(listOf("6.99_remove_ads"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both hint tasks share one layout. An unknown or null task uses the plain unlock layout.
        @LayoutRes val resId = when (taskPreview) {
            "unlock_pics" -> if (AppBuildConfig.iabDiamond) {
                R.layout.dialog_reward_loading_unlock_support_diamond
            } else {
                R.layout.dialog_reward_loading_unlock
            }
            "get_hint_when_painting" -> R.layout.dialog_reward_loading_hint
            "hint_store" -> R.layout.dialog_reward_loading_hint
            "edge_first" -> R.layout.dialog_reward_loading_edge_first
            else -> R.layout.dialog_reward_loading_unlock
        }
        // With a non-null container, this two-argument inflate attaches the layout and returns the
        // container rather than the layout root.
        val view = inflater.inflate(resId, container)
        // The transparent window background lets the layout draw its own background.
        // requestFeature must run before the window's content is set.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the companion flag that show sets.
        isDialogShowing = false
    }

    override fun onStart() {
        super.onStart()
        listener?.onAdPreloadChanged(false)
        // Resets both flags so each start is a fresh countdown. start() on a CountDownTimer
        // restarts it from the full 10 seconds.
        finishPending = false
        countdownTimer.unlockHintShown = false
        countdownTimer.start()
        val rotateAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        // One full turn in 10 seconds, matching the countdown length. The animation does not
        // repeat.
        rotateAnimation.duration = 10000L
        rotateAnimation.interpolator = LinearInterpolator()
        ivLoadingProgress.startAnimation(rotateAnimation)
    }

    override fun onResume() {
        super.onResume()
        // Replays a finish that was deferred while the dialog was not resumed, so the
        // ready-or-fail decision still happens once.
        if (finishPending) {
            finishPending = false
            countdownTimer.onFinish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops polling and spinning while the dialog is hidden. The next onStart begins a new
        // 10-second countdown.
        countdownTimer.cancel()
        ivLoadingProgress.clearAnimation()
    }

    /**
     * Runs 10 seconds, ticking every 500 ms. Each tick either enters the loaded state or refreshes
     * the countdown, and the finish makes the last ready-or-fail decision.
     */
    inner class LoadingCountdownTimer : CountDownTimer(10000L, 500) {

        /**
         * Becomes true once the remote threshold passes. From then on, isAdReady may fall back to
         * remote availability.
         */
        var unlockHintShown = false

        override fun onFinish() {
            val activity = activity ?: return
            // A finish that arrives while the dialog is not resumed is handled on resume.
            if (!isResumed) {
                finishPending = true
                return
            }
            // Here the hint flag is passed as is. So with the extended timeout, remote
            // availability is asked about only at the finish, not on ticks.
            val isUnlockReady = isAdReady(this@RewardLoadingDialog, unlockHintShown)
            if (isUnlockReady) {
                showLoadedState(this@RewardLoadingDialog)
                trackResult(true)
            } else {
                ToastHelper
                    .makeText(activity, R.string.toast_message_unlock_fail_try_again, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
                EventReporter.logEvent(
                    bundleOf(
                        "type" to "Ad is not ready"
                    ), "ErrorMessage_onCreate"
                )
                trackResult(false)
                if (isUnlockPicsTask) EventReporter.reportUnlockPicResult("fail")
            }
            // Each path ends by cancelling the timer, so no further callbacks run for this
            // countdown.
            cancel()
        }

        override fun onTick(millisUntilFinished: Long) {
            // 显示倒计时 回调出去判断广告时候加载完成了
            if (isResumed && isAdReady(this@RewardLoadingDialog, unlockHintShown && !isExtendedTimeout)) {
                showLoadedState(this@RewardLoadingDialog)
                trackResult(true)
                cancel()
            } else {
                // The hint fires at most once per countdown because unlockHintShown stays true
                // until onStart.
                if (isRemoteUnlockEnabled && !unlockHintShown && millisUntilFinished < timeoutMillis) {
                    unlockHintShown = true
                    listener?.onAdPreloadChanged(true)
                }
                // Shows whole seconds left. For example, 4500 ms left shows "4".
                tvLoadingCountdown.text = (millisUntilFinished / 1000).toString()
                tvLoadingCountdown.visibility = View.VISIBLE
                ivLoadingProgress.visibility = View.VISIBLE
                ivLoadingDone.visibility = View.INVISIBLE
                // Keeps every watch control disabled until an ad is ready.
                clWatchAd?.isEnabled = false
                ivWatchAd?.isEnabled = false
                tvWatchAd?.isEnabled = false
                clWatch?.isEnabled = false
                ivWatch?.isEnabled = false
                tvWatch?.isEnabled = false
            }
        }

    }

    /**
     * One timer per dialog. onStart restarts it and onStop cancels it.
     */
    private val countdownTimer = LoadingCountdownTimer()

    /**
     * Runs 800 ms from 0 to 1 after a successful diamond payment. The start values are captured in
     * the closure on the first frame.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = AccelerateDecelerateInterpolator()
        repeatCount = 0
        duration = 800L
        var startLocationY = 0F
        var startCountdownAlpha = 1F
        var startTitleAlpha = 1F
        var startDoneAlpha = 1F
        // The consumed-diamond label rises 40 px over the run.
        val midLocationY = -40F
        var initialized = false
        var rewarded = false
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                tvConsumeDiamondCount?.isVisible = true
            }

            // onAnimationEnd also fires after a cancel. The reward goes out only if some frame
            // reached 1, and the dismiss happens only while the fragment is still added.
            override fun onAnimationEnd(animation: Animator) {
                tvConsumeDiamondCount?.isVisible = false
                if (rewarded) {
                    listener?.onRewardComplete()
                }
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        // Float the consumed diamond count up while the loading views fade out
        addUpdateListener {
            val num = it.animatedValue as Float
            if (!initialized) {
                initialized = true
                startLocationY = tvConsumeDiamondCount?.y ?: 0F
                startCountdownAlpha = tvLoadingCountdown.alpha
                startTitleAlpha = tvTitle?.alpha ?: 1F
                startDoneAlpha = ivLoadingDone.alpha
            }
            // Example: at 0.5 the label is 20 px above its start and at half alpha, and each
            // fading view keeps half of its starting alpha.
            tvConsumeDiamondCount?.y = startLocationY + midLocationY * num
            tvConsumeDiamondCount?.alpha = 1F - num
            tvLoadingCountdown.alpha = startCountdownAlpha * (1F - num)
            tvTitle?.alpha = startTitleAlpha * (1F - num)
            ivLoadingDone.alpha = startDoneAlpha * (1F - num)
            // Only the final frame marks the reward, so a run cut short grants nothing.
            if (num >= 1F) {
                rewarded = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return

        // Views looked up by resource name resolve only when the layout defines them. Otherwise
        // they stay null, which is why those fields are nullable.
        unlockContainer = view.findViewById(resources.getIdentifier("cl_unlock_container", "id", activity.packageName))
        tvLoadingCountdown = view.findViewById(R.id.tv_loading_countdown)
        ivLoadingProgress = view.findViewById(R.id.iv_loading_countdown_progress)
        ivLoadingDone = view.findViewById(R.id.iv_loading_done)
        tvTitle = view.findViewById(R.id.tv_title)
        if (AppConfig.hasTopTips()){
            ivTopTips = view.findViewById(activity.resources.getIdentifier("iv_top_tips", "id", activity.packageName))
        }

        tvAdTicketTitle = view.findViewById(resources.getIdentifier("tv_ad_ticket_title", "id", activity.packageName))

        // Closing first dismisses the dialog, then logs the click, then reports failure to the
        // host.
        view.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
            trackButtonClick("close")
            listener?.onRewardFailed()
        }

        // watch ad 通知外面出广告看
        clWatchAd = view.findViewById<View>(R.id.cl_watch_ad)
        clWatchAd?.setOnClickListener {
            trackButtonClick("watchAd")
            listener?.onPrimaryAction()
        }
        ivWatchAd = view.findViewById(R.id.iv_watch_ad)
        tvWatchAd = view.findViewById(R.id.tv_watch_ad)

        // 解锁全部: buys the store's weekly subscription
        clUnlockAll = view.findViewById<View>(R.id.cl_unlock_all)
        clUnlockAll?.setOnClickListener {
            trackButtonClick("unlockAll")
            // Buys the weekly subscription product instead of unlocking a single picture.
            billingViewModel.launchBillingFlow(activity, "4.99usd_week", "subs")
        }

        // 开始使用钻石 解锁图片
        clUseDiamond = view.findViewById<View>(R.id.cl_use_diamond)
        clUseDiamond?.setOnClickListener {
            trackButtonClick("useDiamond")
            // Paid: the "-10" floats up, and its end hands the reward on (the picture opens).
            if (!animator.isRunning && listener?.onUseDiamond() == true) animator.start()
        }
        val tvUseDiamondCount = view.findViewById<AppCompatTextView>(R.id.tv_use_diamond_count)
        tvUseDiamondCount?.text = getString(
            R.string.watch_ad_to_unlock_dialog_button_diamond_count, DiamondConfig.diamondUnlockImageCost
        )
        clWatch = view.findViewById<View>(R.id.cl_watch)
        clWatch?.setOnClickListener {
            trackButtonClick("watchVideo")
            // Reports the unlock-picture click only when the title is not rewritten on load.
            if (!AppConfig.isUpdateTitleOnLoaded() && isUnlockPicsTask) {
                EventReporter.reportUnlockPicResult("click")
            }
            listener?.onPrimaryAction()
        }
        ivWatch = view.findViewById(R.id.iv_watch)
        tvWatch = view.findViewById(R.id.tv_watch)
        tvFloatingDiamondCount = view.findViewById(R.id.tv_floating_diamond_count)
        tvConsumeDiamondCount = view.findViewById(R.id.tv_consume_diamond_count)
        // Builds the floating label from the cost. For example, a cost of 10 shows "-10".
        tvConsumeDiamondCount?.text = buildString {
            append('-')
            append(DiamondConfig.diamondUnlockImageCost)
        }
        tvFloatingAdTicketCount = view.findViewById(resources.getIdentifier("tv_floating_ad_ticket_count", "id", activity.packageName))
        clUseAdTicket = view.findViewById(resources.getIdentifier("cl_use_ad_ticket", "id", activity.packageName))
        // A ticket skips the ad and the animation: one ticket is deducted, the reward goes out and
        // the dialog closes at once.
        clUseAdTicket?.setOnClickListener {
            adTicketViewModel.addTickets(-1)
            listener?.onRewardComplete()
            if (isUnlockPicsTask) EventReporter.reportUnlockPicResult("success")
            dismissAllowingStateLoss()
        }
        // iap 产品内购
        cardRemoveAdContainer = view.findViewById(R.id.card_remove_ad_container)
        clRemoveAd = view.findViewById(resources.getIdentifier("cl_remove_ad", "id", activity.packageName))
        val ivVip: AppCompatImageView? = view.findViewById(R.id.iv_vip)
        val clRemoveAdButton = view.findViewById<ConstraintLayout>(resources.getIdentifier("cl_remove_ad_button", "id", activity.packageName))
        // The button and the price label start the same one-time purchase.
        clRemoveAdButton?.setOnClickListener {
            trackButtonClick("removeAd")
            billingViewModel.launchBillingFlow(activity, "6.99_remove_ads", "inapp")
        }
        view.findViewById<AppCompatTextView>(R.id.tv_remove_ad_price)?.setOnClickListener {
            trackButtonClick("removeAd")
            billingViewModel.launchBillingFlow(activity, "6.99_remove_ads", "inapp")
        }
        tvRemoveAdOriginalPrice = view.findViewById(resources.getIdentifier("tv_remove_ad_original_price", "id", activity.packageName))

        run {
            // In the diamond style, a remote flag decides whether the diamond option and its
            // counter appear, and the choice is logged as new or old. Otherwise the diamond option
            // is always hidden.
            if (AppConfig.isDiamondUnlockStyle() && AppBuildConfig.iabDiamond) {
                if (FirebaseRemoteConfigManager.getInstance().getRemoveAdCloseImpl()) {
                    // 砍掉 开始使用钻石 解锁图片
                    clUseDiamond?.isVisible = false
                    tvFloatingDiamondCount?.isVisible = false
                    EventReporter.logEvent(bundleOf("type" to "new"), "RewardVideo_Window_onCreate")

                } else {
                    clUseDiamond?.isVisible = true
                    tvFloatingDiamondCount?.isVisible = true
                    EventReporter.logEvent(bundleOf("type" to "old"), "RewardVideo_Window_onCreate")
                }
            } else {
                clUseDiamond?.isVisible = false
                tvFloatingDiamondCount?.isVisible = false

                // The remove-ad card shows only if it exists, if IAB is enabled or the ad-ticket
                // title is on, and if the new event tab is off.
                val isVisibleRemoveAd = cardRemoveAdContainer != null &&
                        (!AppBuildConfig.disableIAB || AppConfig.isAdTicketTitleEnabled()) &&
                        !AppBuildConfig.enableNewEventTab
                cardRemoveAdContainer?.isVisible = isVisibleRemoveAd
                clRemoveAd?.isVisible = !(AppBuildConfig.disableIAB && !AppConfig.isAdTicketTitleEnabled())
            }
        }
        // When the diamond option is hidden, the watch-ad button switches to its standalone
        // background, icon and text colours.
        if (clUseDiamond?.isGone == true) {
            clWatchAd?.setBackgroundResource(R.drawable.bg_unlock_reward_loading_dialog_watch_ad_button_standalone_bg)
            ivWatchAd?.setImageResource(R.drawable.img_video_light)
            tvWatchAd?.setTextColor(
                ContextCompat.getColorStateList(
                    activity,
                    R.color.reward_loading_dialog_watch_ad_standalone_text_color
                )
            )
        }
        if (AppConfig.isAdTicketPromotionEnabled()) {
            // These are the same conditions under which onCreate created adTicketViewModel. The
            // posted enable runs after layout, and the next unready tick disables the button
            // again.
            if (PreferenceHelper.getInt(activity, 0, "prefAdTicketCount") > 0 && AppBuildConfig.enableAdTicket && isUnlockPicsTask) {
                clWatchAd?.post {
                    clWatchAd?.isEnabled = true
                }
                clUseAdTicket?.post {
                    tvFloatingAdTicketCount?.text = getString(R.string.multiply_n, adTicketViewModel.adTicketCount.value)
                }
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Marks a dialog as showing across all instances. onDismiss clears the mark.
        isDialogShowing = true
    }

    fun notifySkuPurchased(purchase: PurchaseRecord) {
        val activity = activity ?: return
        LogHelper.d(TAG, "notifySkuPurchased, purchase: $purchase")
        // isEmpty treats null as empty, so the two !! below cannot throw.
        if (TextUtils.isEmpty(purchase.orderId) || TextUtils.isEmpty(purchase.packageName)) return
        val orderId = purchase.orderId!!
        val packageName = purchase.packageName!!
        billingViewModel.handlePurchase(activity, orderId, packageName)
    }

    /**
     * Logs a click only for unlock_pics or get_hint_when_painting, and each uses its own event and
     * key. For example, unlock_pics with "close" logs RewardVideo_Window_onClick with btn=close.
     */
    private fun trackButtonClick(buttonName: String) {
        val preview = taskPreview
        val isUnlockPic = preview == "unlock_pics"

        val dialogName = when {
            isUnlockPic -> "RewardVideo_Window_onClick"
            preview == "get_hint_when_painting" -> "PaintingTaskActivity_HintWindow_onClick"
            else -> ""
        }
        val keyPreview = taskPreview
        val keyName = when {
            keyPreview == "unlock_pics" -> "btn"
            keyPreview == "get_hint_when_painting" -> "btn_text"
            else -> ""
        }
        if (!TextUtils.isEmpty(dialogName)) {
            EventReporter.logEvent(bundleOf(keyName to buttonName), dialogName)
        }
    }

    /**
     * @param success 是否解锁成功
     */
    private fun trackResult(success: Boolean) {
        val preview = taskPreview

        val dialogName = when (preview) {
            "unlock_pics" -> "RewardVideo_Window_show"
            "get_hint_when_painting" -> "PaintingTaskActivity_HintWindow_onCreate"
            else -> ""
        }
        if (!TextUtils.isEmpty(dialogName)) {
            EventReporter.logEvent(bundleOf("result" to if (success) "success" else "fail"), dialogName)
        }
    }

    companion object {

        // 是否扩展超时时长
        val isExtendedTimeout = FirebaseRemoteConfigManager.getInstance().isExtendedTimeout()
        // 自动解锁超时配置
        val timeoutMillis = if (isExtendedTimeout) {
            10000L
        } else {
            5000L
        }

        @JvmField
        val TAG: String = RewardLoadingDialog::class.java.simpleName
        var isDialogShowing = false

        /**
         * Builds the dialog with its task argument. Set listener before showing it.
         */
        fun newInstance(taskPreview: String): RewardLoadingDialog {
            val args = Bundle().apply {
                putString("task_preview", taskPreview)
            }
            return RewardLoadingDialog().apply {
                arguments = args
                isCancelable = false
            }
        }

        /** "Use diamonds" of a listener: pays DiamondConfig.diamondUnlockImageCost (true), or onShort says there are too few. */
        @JvmStatic
        fun payUnlockDiamonds(diamonds: DiamondViewModel?, onShort: Runnable): Boolean {
            // A null view model counts as too few diamonds. For example, with a cost of 10, the
            // payment checks hasEnoughDiamond(10), then calls addDiamonds(-10).
            if (diamonds == null || !diamonds.hasEnoughDiamond(DiamondConfig.diamondUnlockImageCost)) {
                onShort.run()
                return false
            }
            diamonds.addDiamonds(-DiamondConfig.diamondUnlockImageCost)
            return true
        }

        fun isUnlockImageDialogEnabled(context: Context): Boolean {
            val fc = FirebaseRemoteConfigManager.fromContext(context)
            val key = "show_unlockimage_dialog"
            // defaultValues must hold a String for the key, because the cast throws on anything
            // else. An empty remote value falls back to that default, and the result is a
            // case-insensitive match on "on".
            val def = fc.defaultValues[key] as String
            val value = fc.getString(key, def)
            return if (!TextUtils.isEmpty(value)) {
                "on".equals(value, true)
            } else {
                "on".equals(def, true)
            }
        }

        private fun isAdReady(dialog: RewardLoadingDialog, remote: Boolean): Boolean {
            // The ad counts as ready if the local check passes. Failing that, the remote check
            // counts only when remote unlock is enabled and the caller allows it.
            if (dialog.listener?.isAdAvailable(false) != true) {
                if (!dialog.isRemoteUnlockEnabled || !remote) {
                    return false
                }
                if (dialog.listener?.isAdAvailable(true) != true) {
                    return false
                }
            }
            return true
        }

        private fun showLoadedState(dialog: RewardLoadingDialog) {
            // INVISIBLE keeps the countdown's space in the layout, while GONE lets the layout
            // close up.
            if (AppConfig.keepCountdownSpace.value == true) {
                dialog.tvLoadingCountdown.visibility = View.INVISIBLE
            } else {
                dialog.tvLoadingCountdown.visibility = View.GONE
            }
            dialog.ivLoadingProgress.visibility = View.GONE
            dialog.ivLoadingProgress.clearAnimation()
            dialog.ivLoadingDone.visibility = View.VISIBLE
            // The title changes only outside the diamond style with the update flag on. The
            // per-task text set last replaces the earlier unlock_pics text.
            if (!AppConfig.isDiamondUnlockStyle() && AppConfig.isUpdateTitleOnLoaded()) {
                if (dialog.isUnlockPicsTask) {
                    dialog.tvTitle?.text =
                        dialog.getString(R.string.watch_ad_success_unlock)
                }
                val resourceId = when (dialog.taskPreview) {
                    "unlock_pics" -> R.string.watch_ad_success_unlock
                    "get_hint_when_painting" -> R.string.watch_ad_message_jigsaw
                    "hint_store" -> R.string.watch_ad_message_jigsaw
                    "edge_first" -> R.string.watch_ad_message_jigsaw_edge_first
                    else -> R.string.watch_ad_success_unlock
                }
                dialog.tvTitle?.text = dialog.getString(resourceId)
            }
            // Enables every watch control, so the onPrimaryAction clicks now go through.
            dialog.clWatchAd?.isEnabled = true
            dialog.ivWatchAd?.isEnabled = true
            dialog.tvWatchAd?.isEnabled = true
            dialog.clWatch?.isEnabled = true
            dialog.ivWatch?.isEnabled = true
            dialog.tvWatch?.isEnabled = true
            if (dialog.isUnlockPicsTask) {
                EventReporter.reportUnlockPicResult("success")
            }
        }

    }

}
