/*
 * Shows a full-screen dialog for a timed event with nine painting cards, a shell counter and three
 * purchase buttons. onViewCreated binds the views, prints the event's date range and observes a
 * brief list; on each successful load it draws every card's preview, lock and border from the
 * unlocked-id set in shared preferences and rebuilds lockedCards. Tapping an unlocked card opens
 * its painting task, and tapping a locked one plays a rewarded ad whose callback adds the id to
 * the unlocked set through markEnterAdShown and then opens the task. Purchases go through the
 * activity-scoped BillingViewModel, whose purchase LiveData feeds onSkuPurchased. onResume checks
 * the finished-task set to mark the event complete, and the reward ad manager's lifeResume flag
 * tracks onResume and onPause.
 */
package com.norsalix.art.activity.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.AdSettings
import com.ixvonix.lib.AdTaskRunner
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BriefsViewModel
import com.ixvonix.lib.BriefsViewModelFactory
import com.ixvonix.lib.BundleHelper
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.DependencySupport
import com.ixvonix.lib.DisplayUtils
import com.ixvonix.lib.EventTracker
import com.ixvonix.lib.FragmentUtils
import com.ixvonix.lib.LogUtils
import com.ixvonix.lib.NewPaintingConfig
import com.ixvonix.lib.NewPaintingLauncher
import com.ixvonix.lib.PaintingTaskLock
import com.ixvonix.lib.Prefs
import com.ixvonix.lib.RewardAdManager
import com.ixvonix.lib.RewardAdManagers
import com.ixvonix.lib.RewardVideoLauncher
import com.ixvonix.lib.RewardedAdHelper
import com.ixvonix.lib.SharedPrefUtils
import com.ixvonix.lib.ShellRewardListener
import com.ixvonix.lib.SkuConfig
import com.ixvonix.lib.SkuPurchase
import com.ixvonix.lib.Status
import com.ixvonix.lib.SwimProgressAd
import com.ixvonix.lib.SwimViewModel
import com.ixvonix.lib.SwimViewModelFactory
import com.ixvonix.lib.TaskCard
import com.ixvonix.lib.ToastCompat
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.io.File
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every lateinit view field is assigned only in onViewCreated, so each method that touches one
 * (onResume, the observers, buttonAnimation) depends on that having run first.
 */
class SwimEventFragment : BaseDialogFragment() {
    private lateinit var swimViewModel: SwimViewModel

    private lateinit var btnClose: ImageView
    private lateinit var clGetMore: View
    private lateinit var clStart: View
    private lateinit var card1: View
    private lateinit var card2: View
    private lateinit var card3: View
    private lateinit var card4: View
    private lateinit var card5: View
    private lateinit var card6: View
    private lateinit var card7: View
    private lateinit var card8: View
    private lateinit var card9: View
    private lateinit var tvStart: TextView
    private lateinit var tvCongrats: TextView
    private lateinit var mBillingViewModel: BillingViewModel
    private lateinit var loadingView: View
    private lateinit var tvShellCount: TextView
    private lateinit var tvGetMore: TextView
    private lateinit var tvUnlimitedPrice: TextView
    private lateinit var tvUnlimitedPriceOrigin: TextView
    private lateinit var tvYearPrice: TextView
    private lateinit var tvYearPriceOrigin: TextView
    private lateinit var tvMonthPrice: TextView
    private lateinit var tvMonthPriceOrigin: TextView
    private lateinit var scrollView: ScrollView
    private lateinit var buyUnlimited: TextView

    private lateinit var buyYear: TextView
    private lateinit var buyMonth: TextView
    private lateinit var eventTime: TextView

    private var isShowingDialog = false
    /**
     * Set only in onResume once nine tasks are finished; after that, later resumes of the same
     * instance skip the preference checks.
     */
    private var allUnlocked = false
    /**
     * Holds the latest value from SwimViewModel; buttonAnimation compares it with 300 to choose
     * which button to shake.
     */
    private var shellCount = 0
    private var hasPendingReward = false
    /**
     * Cards whose brief id was not in the unlocked set at the last successful load, in brief
     * order; rebuilt under its own lock, and tvStart clicks the first one still locked.
     */
    private val lockedCards = arrayListOf<TaskCard>()
    /**
     * Starts true so tvStart ignores taps until the first successful brief load finishes drawing
     * the cards.
     */
    private var isLoadingBriefs = true

    companion object {
        val TAG: String = SwimEventFragment::class.java.simpleName
    }

    /**
     * Maps brief index 0..8 to card1..card9; any other index, such as 9 or -1, falls back to
     * card1.
     */
    private fun getCardView(index: Int): View {
        val cards = listOf(card1, card2, card3, card4, card5, card6, card7, card8, card9)
        return if (index >= 0 && index <= cards.lastIndex) cards[index] else card1
    }

    /**
     * Does nothing when PaintingTaskLock reports the id locked or the fragment is detached;
     * otherwise NewPaintingConfig picks the launcher or the activity intent, and both carry the
     * "swim_event" source and the brief's theme fields.
     */
    private fun openPaintingTask(brief: PaintingTaskBrief) {
        val id = brief.id
        if (PaintingTaskLock.isLocked(id)) {
            return
        }
        val activity = activity ?: return
        if (NewPaintingConfig.isEnabled()) {
            NewPaintingLauncher.launch(
                activity,
                id,
                "swim_event",
                brief.themeKey,
                brief.themeName,
                brief.themeBrief,
                brief.themePreview,
                brief.moduleKey
            )
        } else {
            activity.startActivity(
                PaintingTaskActivity.newIntent(
                    activity,
                    brief,
                    "swim_event",
                    brief.themeKey,
                    brief.themeName,
                    brief.themeBrief,
                    brief.themePreview,
                    brief.moduleKey
                )
            )
        }
    }

    /**
     * Shows the loading overlay while the billing view model reports progress as true.
     */
    private val billingObserver = Observer<Boolean> { start ->
        loadingView.visibility = if (start) View.VISIBLE else View.GONE
    }


    private val purchaseObserver = Observer<SkuPurchase> { purchase ->
        onSkuPurchased(purchase)
    }

    /**
     * Runs for each purchase emitted by the shared BillingViewModel. Entries with an empty sku or
     * token are dropped. A subscription sku while already subscribed, or the unlimited-hints sku
     * while already owned, shows a toast and closes the dialog; every other case goes on to
     * launchBillingFlow with the sku and token.
     */
    private fun onSkuPurchased(purchase: SkuPurchase) {
        LogUtils.d(TAG, "notifySkuPurchased, purchase: $purchase")
        val activity = activity ?: return

        if (TextUtils.isEmpty(purchase.sku) || TextUtils.isEmpty(purchase.purchaseToken)) {
            return
        }
        // The emptiness check above returns on null values too, so these !! assertions cannot
        // throw here.
        val sku = purchase.sku!!
        val purchaseToken = purchase.purchaseToken!!
        if (SkuConfig.getSubscriptionSkus().contains(sku)) {
            if (mBillingViewModel.isSubscribed()) {
                ToastCompat.makeText(activity, R.string.toast_message_already_subscribe, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
                return
            }
        } else if (SkuConfig.isUnlimitedHintsSku(sku)) {
            if (mBillingViewModel.isUnlimitedHints()) {
                ToastCompat.makeText(activity, R.string.toast_message_already_unlimited_hints, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
                return
            }
        }
        mBillingViewModel.launchBillingFlow(activity, sku, purchaseToken)

    }

    /**
     * The no-title transparent style must be set in onCreate, before the dialog and its view are
     * built. When attached, one SwimProgressAd is handed to AdTaskRunner; the WeakReference means
     * the runner's hold alone does not keep this fragment in memory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        applyWindowStyle()
        val ads = ArrayList<SwimProgressAd>()
        if (activity != null) {
            ads.add(SwimProgressAd())
            AdTaskRunner.endImmediate(
                DependencySupport(
                    parentUIRef = WeakReference(this),
                ),
                ads,
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_swim, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the reward ad loaded in onViewCreated along with the view that uses it.
        rewardAdManager.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Set true in onResume and false here, so the manager knows whether the screen is in the
        // foreground.
        rewardAdManager.lifeResume = false
    }

    /**
     * Picks its target on every cycle, so the shake moves from Get more to Start once the count
     * reaches 300 (299 shakes clGetMore, 300 shakes clStart). The 13 keyframes spread evenly over
     * 1300 ms, about 108 ms per step, giving three ±6 dp up-and-down swings.
     */
    private fun buttonAnimation() {
        val targetButton = if (shellCount < 300) clGetMore else clStart

        val animator = ObjectAnimator.ofFloat(
            targetButton,
            "translationY",
            0f,
            DisplayUtils.dpToPx(-6f),
            0f,
            DisplayUtils.dpToPx(6f),
            0f,
            DisplayUtils.dpToPx(-6f),
            0f,
            DisplayUtils.dpToPx(6f),
            0f,
            DisplayUtils.dpToPx(-6f),
            0f,
            DisplayUtils.dpToPx(6f),
            0f
        )
        animator.duration = 1300
        animator.interpolator = LinearInterpolator()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Each run restarts itself 500 ms after it ends, so the shake repeats every 1.8
            // seconds (1300 ms animation plus 500 ms pause).
            override fun onAnimationEnd(animation: Animator) {
                // Repeat the shake after a short pause
                CoroutineScope(Job()).launch {
                    delay(500)
                    // A scope built only from a Job runs the delay on Dispatchers.Default; the
                    // switch back is needed because animators can only start on a Looper thread.
                    withContext(Dispatchers.Main) {
                        buttonAnimation()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator.start()
    }

    /**
     * Sets the flag that lets the reward ad manager know the screen is resumed. While the event is
     * not yet complete, checks the finished-task set and the one-time reward flag stored in
     * preferences.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        rewardAdManager.lifeResume = true


        if (!allUnlocked) {
            val finishedSet = SharedPrefUtils.getStringSet(
                activity,
                "prefSwimTaskFinishedIdSet"
            )
            val hasRewarded = SharedPrefUtils.getBoolean(
                activity,
                "prefKeySwimGetReward",
                false
            )
            // Only an exact count of nine triggers this; with eight, nothing changes and the check
            // repeats on the next resume.
            if (finishedSet.size == 9) {
                allUnlocked = true

                // All three purchase buttons get the small enabled background once every task is
                // finished.
                setButtonBackground(true, false, buyUnlimited)
                setButtonBackground(allUnlocked, false, buyYear)
                setButtonBackground(allUnlocked, false, buyMonth)

                if (!hasRewarded) {
                    // Posted so the scroll runs after layout, when the ScrollView knows its
                    // content height and can reach the bottom.
                    scrollView.post {
                        scrollView.fullScroll(View.FOCUS_DOWN)

                    }
                    // Stored so the automatic scroll to the purchase area happens only once across
                    // sessions, while the unlock event below is logged once per fragment instance.
                    SharedPrefUtils.putBoolean(activity, "prefKeySwimGetReward", true)
                }
                EventTracker.logEvent(Bundle(), "BikiniEvent_RewardsPart_Unlock")
            }
        }
    }

    /**
     * Created with the fragment, so it outlives each view; it serves the shell-reward ads offered
     * from the Get more dialog.
     */
    private val rewardAdManager: RewardAdManager = RewardAdManagers.create()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return

        btnClose = view.findViewById(R.id.btn_back)
        loadingView = view.findViewById(R.id.loading)
        tvShellCount = view.findViewById(R.id.tv_shell_count)
        tvGetMore = view.findViewById(R.id.tv_get_more)
        tvStart = view.findViewById(R.id.tv_start)
        tvCongrats = view.findViewById(R.id.tv_congrats)
        clStart = view.findViewById(R.id.cl_start)
        clGetMore = view.findViewById(R.id.cl_get_more)
        scrollView = view.findViewById(R.id.scroll_view)
        buyUnlimited = view.findViewById(R.id.buy_unlimited)
        buyYear = view.findViewById(R.id.buy_year)
        buyMonth = view.findViewById(R.id.buy_month)

        eventTime = view.findViewById(R.id.event_time)

        tvYearPrice = view.findViewById(R.id.year_price)
        tvYearPriceOrigin = view.findViewById(R.id.year_price_origin)

        tvMonthPrice = view.findViewById(R.id.month_price)
        tvMonthPriceOrigin = view.findViewById(R.id.month_price_origin)

        tvUnlimitedPrice = view.findViewById(R.id.unlimited_price)
        tvUnlimitedPriceOrigin = view.findViewById(R.id.unlimited_price_origin)

        // ORing in the strike-through flag keeps whatever paint flags the layout already set on
        // the original-price labels.
        tvYearPriceOrigin.apply {
            paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        tvMonthPriceOrigin.apply {
            paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        tvUnlimitedPriceOrigin.apply {
            paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        getActivity()?.let {
            // Preloads the ad so isLoaded() can already be true when the user confirms in the Get
            // more dialog.
            rewardAdManager.load(it, null)
        }

        // The stored values are seconds and are converted to milliseconds; a missing value reads
        // as 0 and selects the fallback below.
        val startAt = SharedPrefUtils.getLong("prefSwimEventStartAt") * 1000
        val endAt = SharedPrefUtils.getLong("prefSwimEventEndAt") * 1000

        val startTime = Calendar.getInstance()
        // The fallback edits today's Calendar, keeping the current year and setting the date to
        // June 1.
        if (startAt == 0L) {
            startTime.set(Calendar.MONTH, Calendar.JUNE)
            startTime.set(Calendar.DAY_OF_MONTH, 1)
            startTime.set(Calendar.HOUR, 0)
            startTime.set(Calendar.MINUTE, 0)
            startTime.set(Calendar.SECOND, 0)
        } else {
            startTime.timeInMillis = startAt
        }
        val endTime = Calendar.getInstance()
        // The fallback end shown here is June 7 of the current year.
        if (endAt == 0L) {
            endTime.set(Calendar.MONTH, Calendar.JUNE)
            endTime.set(Calendar.DAY_OF_MONTH, 7)
            endTime.set(Calendar.HOUR, 0)
            endTime.set(Calendar.MINUTE, 0)
            endTime.set(Calendar.SECOND, 0)
        } else {
            endTime.timeInMillis = endAt
        }

        // Calendar.MONTH is zero-based, hence the +1; with both fallbacks the label reads "6 / 1 -
        // 6 / 7".
        eventTime.text =
            "${startTime[Calendar.MONTH] + 1} / ${startTime[Calendar.DAY_OF_MONTH]} - ${endTime[Calendar.MONTH] + 1} / ${endTime[Calendar.DAY_OF_MONTH]}"

        card1 = view.findViewById(R.id.swim_card_item_1)
        card2 = view.findViewById(R.id.swim_card_item_2)
        card3 = view.findViewById(R.id.swim_card_item_3)
        card4 = view.findViewById(R.id.swim_card_item_4)
        card5 = view.findViewById(R.id.swim_card_item_5)
        card6 = view.findViewById(R.id.swim_card_item_6)
        card7 = view.findViewById(R.id.swim_card_item_7)
        card8 = view.findViewById(R.id.swim_card_item_8)
        card9 = view.findViewById(R.id.swim_card_item_9)


        // Read once here only to choose the Get more button's style; cards reread the set on each
        // load.
        val unlockedSet = SharedPrefUtils.getStringSet(
            activity,
            "prefSwimTaskUnlockIdSet"
        )
        // While the event runs, the shake starts from a post so it begins once the button is
        // attached. After the event, Get more turns grey only if at least nine cards are unlocked;
        // with fewer, it keeps its layout background.
        if (isSwimEventActive()) {
            clGetMore.post {

                buttonAnimation()
            }
        } else {
            if (unlockedSet.size >= 9) {

                setButtonBackground(false, true, tvGetMore)
            }
        }
        // Each buy button starts billing with a fixed sku and its product type, "inapp" for
        // unlimited hints and "subs" for the two subscriptions.
        buyUnlimited.setOnClickListener {
            mBillingViewModel.launchBillingFlow(
                activity,
                SkuConfig.SKU_UNLIMITED_HINTS,
                "inapp",
            )
        }

        buyYear.setOnClickListener {
            mBillingViewModel.launchBillingFlow(
                activity,
                SkuConfig.SKU_SUBS_YEAR,
                "subs",
            )

        }
        buyMonth.setOnClickListener {
            mBillingViewModel.launchBillingFlow(
                activity,
                SkuConfig.SKU_SUBS_MONTH,
                "subs",
            )

        }

        val factory = BriefsViewModelFactory(activity.application, "ovHt2bYTjV", "")
        val briefsLiveData = ViewModelProvider(this, factory)
            .get(BriefsViewModel::class.java)
            .getBriefsLiveData()
        // Bound to the view lifecycle so card redraws stop with the view; only SUCCESS is handled,
        // so loading and error states leave the cards as they were drawn before.
        briefsLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { list ->
                        SharedPrefUtils.putStringSet(activity, "prefSwimTaskIdSet", list.snapshot().map {
                            it.id
                        }.toSet())
                    }
                    isLoadingBriefs = true
                    synchronized(lockedCards) {
                        lockedCards.clear()

                        val set = SharedPrefUtils.getStringSet(
                            activity,
                            "prefSwimTaskUnlockIdSet"
                        )

                        // When the unlocked-set size equals the number of loaded briefs, Start and
                        // Get more give way to the congratulations text; with null data the -1
                        // never matches.
                        if (set.size == (resource.data?.size ?: -1)) {
                            clStart.visibility = View.GONE
                            clGetMore.visibility = View.GONE
                            tvCongrats.visibility = View.VISIBLE
                        }

                        resource.data?.forEachIndexed { index, brief ->
                            val cardView = getCardView(index)

                            val iv = cardView.findViewById<ImageView>(R.id.iv_preview)
                            val border = cardView.findViewById<ImageView>(R.id.iv_border)
                            val lock = cardView.findViewById<ImageView>(R.id.iv_lock)
                            // A card shows either the lock or the border, never both, depending on
                            // whether its id is in the unlocked set.
                            lock.visibility =
                                if (!set.contains(brief.id)) View.VISIBLE else View.GONE
                            border.visibility =
                                if (set.contains(brief.id)) View.VISIBLE else View.GONE
                            if (!set.contains(brief.id))
                                lockedCards.add(
                                    TaskCard(
                                        brief,
                                        cardView
                                    )
                                )

                            // Prefer the in-progress preview, then the contour image
                            val previewPath: String? = getActivity()?.let {
                                val previewPath = PaintingTask.getPreviewPath(it, brief.id)
                                val contourImagePath = PaintingTask.getContourImagePath(it, brief.id)
                                // Yields null when neither the preview file nor the contour file
                                // exists on disk.
                                if (TextUtils.isEmpty(previewPath) || !File(previewPath).exists()) {
                                    if (!TextUtils.isEmpty(contourImagePath) && File(contourImagePath).exists()) {
                                        contourImagePath
                                    } else {
                                        null
                                    }
                                } else {
                                    previewPath
                                }
                            }
                            // Glide is only called while the fragment is alive. Done shows the
                            // finished preview, Processing shows the local file if one exists or
                            // else the clean preview, None shows the clean preview, and any other
                            // status leaves the image unchanged.
                            if (FragmentUtils.isAlive(this)) {
                                when (brief.executeStatus) {
                                    ExecuteStatus.Done -> {
                                        Glide.with(this)
                                            .load(brief.previewFinish)
                                            .into(iv)
                                    }
                                    ExecuteStatus.Processing -> {
                                        if (previewPath != null
                                            && File(previewPath).exists()
                                        ) {
                                            Glide.with(this)
                                                .load(
                                                    previewPath
                                                )
                                                .into(iv)
                                        } else {
                                            Glide.with(this)
                                                .load(brief.previewClean)
                                                .into(iv)
                                        }
                                    }
                                    ExecuteStatus.None -> {
                                        Glide.with(this)
                                            .load(brief.previewClean)
                                            .into(iv)
                                    }
                                    else -> {}
                                }
                            }
                            // A disabled view ignores taps, but performClick still runs the
                            // listener, which is how tvStart can open the reward flow on a locked
                            // card.
                            cardView.isEnabled = set.contains(brief.id)
                            // An unlocked card opens its task; a locked card starts a reward ad
                            // only when one is ready, and otherwise the tap does nothing.
                            cardView.setOnClickListener {
                                if (set.contains(brief.id)) {
                                    openPaintingTask(brief)
                                } else if (isUnlockAdAvailable()) {
                                    unlockByRewardAd(brief)
                                }
                            }

                        }
                    }
                    isLoadingBriefs = false
                }
                else -> {}
            }
        }

        // Scoped to this fragment's own ViewModelStore and observed with the fragment as owner
        // rather than the view lifecycle.
        swimViewModel = ViewModelProvider(
            viewModelStore,
            SwimViewModelFactory(activity.application)
        ).get(SwimViewModel::class.java)
        swimViewModel.shellCount.observe(this) { current ->
            shellCount = current
            // Shows the count with a prefix, so 120 becomes "x 120".
            tvShellCount.text = "x $current"
        }

        // Works only while the event is active and briefs have finished loading; rereads the
        // unlocked set so a card unlocked since the last load is skipped, then clicks the first
        // card still locked.
        tvStart.setOnClickListener {
            if (isSwimEventActive()) {
                if (isLoadingBriefs) {
                    return@setOnClickListener
                }
                val unlockedIds =
                    SharedPrefUtils.getStringSet(
                        activity,
                        "prefSwimTaskUnlockIdSet"
                    )
                lockedCards.firstOrNull { !unlockedIds.contains(it.brief.id) }
                    ?.view?.performClick()
            }
        }

        // The dialog's reward callback shows the shell reward ad and closes the dialog only when
        // an ad is loaded; otherwise it shows a failure toast and the dialog stays open.
        tvGetMore.setOnClickListener {
            val dialog = UnlockDialogFragment()
            dialog.rewardFunction = {
                if (rewardAdManager.isLoaded()) {
                    getActivity()?.let {
                        rewardAdManager.show(it, ShellRewardListener(this))
                    }
                    dialog.dismissAllowingStateLoss()
                } else {
                    ToastCompat.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
                }
            }
            dialog.show(childFragmentManager, TAG)
        }

        btnClose.setOnClickListener {
            // Guards against a tap arriving after the fragment has already been removed.
            if (!isAdded) {
                return@setOnClickListener
            }
            dismissAllowingStateLoss()
        }

        // Activity scope shares purchase and progress state with other screens; its observers use
        // the activity as owner, while the three price labels are filled through the view
        // lifecycle.
        getActivity()?.let {
            mBillingViewModel =
                ViewModelProvider(it).get(BillingViewModel::class.java)
            mBillingViewModel.purchase.observe(it, purchaseObserver)
            mBillingViewModel.progress.observe(it, billingObserver)
            mBillingViewModel.showPrice(viewLifecycleOwner, SkuConfig.SKU_UNLIMITED_HINTS, tvUnlimitedPrice)
            mBillingViewModel.showPrice(viewLifecycleOwner, SkuConfig.SKU_SUBS_YEAR, tvYearPrice)
            mBillingViewModel.showPrice(viewLifecycleOwner, SkuConfig.SKU_SUBS_MONTH, tvMonthPrice)
        }

        // The source tag comes from arguments and is logged as an empty string when absent.
        val from = arguments?.getString("from") ?: ""
        EventTracker.logEvent(BundleHelper.create("from", from), "BikiniEvent_show")
    }

    /**
     * Returns false when detached; otherwise AdManager decides whether readiness comes from
     * RewardedAdHelper for the "unlock" placement or from the loaded-ad check at AD_LEVEL.
     */
    private fun isUnlockAdAvailable(): Boolean {
        val activity = activity ?: return false
        return if (AdManager.useRewardedAdHelper("unlock")) {
            RewardedAdHelper.isAdReady("unlock")
        } else {
            AdManager.isRewardAdLoaded(activity, PaintingTaskListFragment.AD_LEVEL)
        }
    }

    /**
     * Three paths end in the same unlock-and-open step: a direct helper show when remote config
     * asks for it, a listener plus RewardVideoLauncher, or AdManager's own reward ad.
     */
    private fun unlockByRewardAd(brief: PaintingTaskBrief) {
        val activity = activity ?: return
        if (AdManager.useRewardedAdHelper("unlock")) {
            if (FirebaseRemoteConfigManager.getInstance(activity).isUnlockRewardDirect()) {
                RewardedAdHelper.showAd({
                    markEnterAdShown(brief.id)
                    openPaintingTask(brief)
                }, "unlock", false)
            } else {
                // Guards the listener so a reward callback that fires more than once unlocks and
                // opens the task only once.
                var rewarded = false
                RewardedAdHelper.setListener({
                    if (!rewarded) {
                        rewarded = true
                        markEnterAdShown(brief.id)
                        openPaintingTask(brief)
                    }
                }, "unlock")
                RewardVideoLauncher.show("unlock")
                EventTracker.logEvent(eventName = "RewardVideo_SpecialCard_show")
            }
        } else {
            AdManager.showRewardAd(this, "unlock", PaintingTaskListFragment.AD_LEVEL) {
                markEnterAdShown(brief.id)
                openPaintingTask(brief)
            }
        }
    }

    /**
     * Records the card as unlocked (its video was watched), and the task id as shown with an enter
     * ad while enter ads are enabled, then flags shared preferences for cloud sync.
     */
    private fun markEnterAdShown(taskId: String) {
        val activity = activity
        // Set plus builds a new set with the id appended; an id already present leaves the set
        // unchanged.
        Prefs.putStringSet("prefSwimTaskUnlockIdSet", Prefs.getStringSet("prefSwimTaskUnlockIdSet") + taskId)
        if (activity != null && AdSettings.isEnterAdEnabled) {
            val set = SharedPrefUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd")
            // The set read from preferences is changed and then written back whole.
            set.add(taskId)
            SharedPrefUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", set)
            CloudSyncManager.markChanged(activity, "type_shared_preference")
        }
    }

    /**
     * Uses the same seconds-to-milliseconds conversion as onViewCreated, but with a fallback
     * window of June 1 to June 13. Both bounds are exclusive: with no stored dates, June 10
     * returns true and June 14 returns false.
     */
    private fun isSwimEventActive(): Boolean {
        val startAt = SharedPrefUtils.getLong("prefSwimEventStartAt") * 1000
        val endAt = SharedPrefUtils.getLong("prefSwimEventEndAt") * 1000

        // Without stored dates the event falls back to a window in June
        val startTime = Calendar.getInstance()
        if (startAt == 0L) {
            startTime.set(Calendar.MONTH, Calendar.JUNE)
            startTime.set(Calendar.DAY_OF_MONTH, 1)
            startTime.set(Calendar.HOUR, 0)
            startTime.set(Calendar.MINUTE, 0)
            startTime.set(Calendar.SECOND, 0)
        } else {
            startTime.timeInMillis = startAt
        }
        val endTime = Calendar.getInstance()
        if (endAt == 0L) {
            endTime.set(Calendar.MONTH, Calendar.JUNE)
            endTime.set(Calendar.DAY_OF_MONTH, 13)
            endTime.set(Calendar.HOUR, 0)
            endTime.set(Calendar.MINUTE, 0)
            endTime.set(Calendar.SECOND, 0)
        } else {
            endTime.timeInMillis = endAt
        }
        val now = Date()
        return now.before(endTime.time) && startTime.time.before(now)
    }

    /**
     * Picks one of four drawables by enabled state and size; for example, (false, true) gives
     * btn_not_enable_big, the background used to grey out Get more.
     */
    private fun setButtonBackground(enable: Boolean, isBig: Boolean, view: TextView) {
        val res = if (enable) {
            if (isBig) {
                R.drawable.btn_enable_big

            } else {
                R.drawable.btn_enable_small
            }
        } else {
            if (isBig) {
                R.drawable.btn_not_enable_big

            } else {
                R.drawable.btn_not_enable_small
            }
        }
        view.setBackgroundResource(res)
    }
}
