/*
 * A full-screen dialog fragment for a constellation event: it binds twelve constellation views and
 * twelve task views, each found by a ConstellationType ordinal from 0 to 11. The star button
 * redeems an unredeemed constellation. When more than one is left it hands the choice to
 * ConstellationDrawTimer; otherwise it redeems the single one directly, plays the reward card
 * animation and unlocks the matching task. Tapping a task opens its detail dialog if it is done,
 * loads an ad if ads apply, or starts the painting screen. The lateinit views are bound in
 * onViewCreated, so the other methods, including onResume, depend on that having run. isResumed
 * gates the looping "more stars" hint.
 */
package com.norsalix.art.activity.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.AdHint
import com.ixvonix.lib.AdLoaderFactory
import com.ixvonix.lib.AdSettings
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AppFlavor
import com.ixvonix.lib.BundleBuilder
import com.ixvonix.lib.ClaimClickListener
import com.ixvonix.lib.ConstellationDrawTimer
import com.ixvonix.lib.ConstellationType
import com.ixvonix.lib.DimenUtils
import com.ixvonix.lib.DoubleRewardClickListener
import com.ixvonix.lib.DownloadClickListener
import com.ixvonix.lib.EventTaskObserver
import com.ixvonix.lib.EventTaskViewModel
import com.ixvonix.lib.EventTaskViewModelFactory
import com.ixvonix.lib.GetMoreStarsClickListener
import com.ixvonix.lib.GiftClickListener
import com.ixvonix.lib.RewardAppearListener
import com.ixvonix.lib.RewardRevealListener
import com.ixvonix.lib.ShareClickListener
import com.ixvonix.lib.ShareDownloadStateHandler
import com.ixvonix.lib.ShareDownloadViewModel
import com.ixvonix.lib.SpecialCardAdCallback
import com.ixvonix.lib.TaskRedirector
import com.ixvonix.lib.Toaster
import com.ixvonix.lib.UnlockTaskViewModel
import com.ixvonix.lib.UnlockTasksHandler
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ConstellationInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ConstellationView
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView
import com.norsalix.art.view.ConstellationsStarView
import com.norsalix.art.view.ConstellationsTaskView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConstellationsFragment : BaseDialogFragment() {
    /**
     * Created with the fragment; onResume and onPause toggle its isActive, and onDestroyView
     * destroys it.
     */
    val adLoader = AdLoaderFactory.create()

    companion object {
        val TAG = ConstellationsFragment::class.java.simpleName

        // Lazy, so the eight flavor checks run once on first access; it is true if any one of them
        // matches.
        val isEventLocked by lazy {
            AppFlavor.isPaintFlavor() || AppFlavor.isColoringFlavor() || AppFlavor.isPixelFlavor() ||
                AppFlavor.isMagicFlavor() || AppFlavor.isNumberFlavor() || AppFlavor.isArtFlavor() ||
                AppFlavor.isGamesFlavor() || AppFlavor.isColorFlavor()
        }

        // Hosts that are not an AppCompatActivity get a failure toast. Otherwise saveImageTask
        // runs on the IO dispatcher and the caller is suspended until it returns.
        suspend fun saveImageToGallery(activity: FragmentActivity) {
            if (activity !is AppCompatActivity) {
                Toaster.makeText(activity, R.string.toast_message_download_fail, Toast.LENGTH_SHORT).show()
                return
            }
            withContext(Dispatchers.IO) {
                saveImageTask(activity)
            }
        }

        // isCancelable is false, so the event can only be left through the close button's
        // listener. The from argument is logged in onCreate, and the two date strings are parsed
        // in onViewCreated.
        fun newInstance(item: EventItem, from: String): ConstellationsFragment {
            return ConstellationsFragment().apply {
                this.isCancelable = false
                val args = Bundle()
                args.putString("extra_start_date", item.startDate)
                args.putString("extra_end_date", item.endDate)
                args.putString("extra_from", from)
                arguments = args
            }
        }

        // Follows the same rules as saveImageToGallery, but shows the share-failure toast and runs
        // shareImageTask.
        suspend fun shareImage(activity: FragmentActivity) {
            if (activity !is AppCompatActivity) {
                Toaster.makeText(activity, R.string.toast_message_share_fail, Toast.LENGTH_SHORT).show()
                return
            }
            withContext(Dispatchers.IO) {
                shareImageTask(activity)
            }
        }

        // A null intent returns before anything else. Otherwise the intent goes through
        // BrandSafetyUtils.detectAdClick before it is started on the given context.
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }

    /**
     * Every lateinit view below is assigned in onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvDate: AppCompatTextView
    lateinit var constellationsView1: ConstellationView
    lateinit var constellationsView2: ConstellationView
    lateinit var constellationsView3: ConstellationView
    lateinit var constellationsView4: ConstellationView
    lateinit var constellationsView5: ConstellationView
    lateinit var constellationsView6: ConstellationView
    lateinit var constellationsView7: ConstellationView
    lateinit var constellationsView8: ConstellationView
    lateinit var constellationsView9: ConstellationView
    lateinit var constellationsView10: ConstellationView
    lateinit var constellationsView11: ConstellationView
    lateinit var constellationsView12: ConstellationView
    lateinit var constellationsStarView: ConstellationsStarView
    lateinit var constellationsTaskView1: ConstellationsTaskView
    lateinit var constellationsTaskView2: ConstellationsTaskView
    lateinit var constellationsTaskView3: ConstellationsTaskView
    lateinit var constellationsTaskView4: ConstellationsTaskView
    lateinit var constellationsTaskView5: ConstellationsTaskView
    lateinit var constellationsTaskView6: ConstellationsTaskView
    lateinit var constellationsTaskView7: ConstellationsTaskView
    lateinit var constellationsTaskView8: ConstellationsTaskView
    lateinit var constellationsTaskView9: ConstellationsTaskView
    lateinit var constellationsTaskView10: ConstellationsTaskView
    lateinit var constellationsTaskView11: ConstellationsTaskView
    lateinit var constellationsTaskView12: ConstellationsTaskView
    /**
     * Maps a ConstellationType ordinal (0 to 11) to its view, so constellation.ordinal is used
     * directly as the index; any other index returns null.
     */
    fun getConstellationView(index: Int): ConstellationView? {
        return when (index) {
            0 -> constellationsView1
            1 -> constellationsView2
            2 -> constellationsView3
            3 -> constellationsView4
            4 -> constellationsView5
            5 -> constellationsView6
            6 -> constellationsView7
            7 -> constellationsView8
            8 -> constellationsView9
            9 -> constellationsView10
            10 -> constellationsView11
            11 -> constellationsView12
            else -> null
        }
    }

    /**
     * Uses the same 0 to 11 ordinal mapping as getConstellationView. playRewardAnimation reads
     * taskBrief from the view returned here to decide what card to show.
     */
    fun getConstellationTaskView(index: Int): ConstellationsTaskView? {
        return when (index) {
            0 -> constellationsTaskView1
            1 -> constellationsTaskView2
            2 -> constellationsTaskView3
            3 -> constellationsTaskView4
            4 -> constellationsTaskView5
            5 -> constellationsTaskView6
            6 -> constellationsTaskView7
            7 -> constellationsTaskView8
            8 -> constellationsTaskView9
            9 -> constellationsTaskView10
            10 -> constellationsTaskView11
            11 -> constellationsTaskView12
            else -> null
        }
    }

    lateinit var ivGiftImage: AppCompatImageView
    lateinit var tvShare: AppCompatTextView
    lateinit var tvDownload: AppCompatTextView
    lateinit var ivClose: AppCompatImageView
    lateinit var tvGetMoreStars: AppCompatTextView
    lateinit var rewardTaskAnimationView: ConstellationsRewardTaskAnimationView
    lateinit var loadingView: View

    /**
     * Set in onResume and cleared in onPause, before updateMoreStarsHint runs in each. A paused
     * fragment therefore always takes the hint-hiding branch.
     */
    private var isResumed = false
    /**
     * Holds the running infinite bobbing animation, so it can be cancelled before a new one starts
     * or when the hint is hidden.
     */
    var tvGetMoreStarsAnimator: ObjectAnimator? = null

    lateinit var taskViewModel: UnlockTaskViewModel
    /**
     * Read by startPaintingTask and onTaskClicked; a task id found here blocks both launching and
     * the detail dialog for that task.
     */
    val processingTaskIds = mutableSetOf<String>()
    /**
     * Starts empty. onTaskClicked checks it, and a task whose id appears here skips the ad path
     * and starts painting directly.
     */
    var unlockTasks: List<UnlockTaskInfo> = ArrayList()
    /**
     * The checks run in order: no host activity, then a task already in processing, then the
     * redirect flag. The redirect path returns before the reward overlay is hidden, so only the
     * direct launch of PaintingTaskActivity also sets the overlay to GONE.
     */
    fun startPaintingTask(brief: PaintingTaskBrief) {
        val activity = activity ?: return
        val id = brief.id
        if (processingTaskIds.contains(id)) {
            Log.w(TAG, "Task $id is in processing.")
            return
        }
        if (AppFlavor.isTaskRedirectEnabled()) {
            TaskRedirector.redirect(activity, id, "constellations")
            return
        }
        safeStartActivity(
            activity,
            PaintingTaskActivity.newIntent(activity, brief, "constellations")
        )
        rewardTaskAnimationView.visibility = View.GONE
    }


    /**
     * Done tasks only show the detail dialog, and only while the fragment is added and the id is
     * not in processing. Unfinished tasks go through the ad path when ads are enabled and the task
     * is not in unlockTasks. Everything else starts painting immediately.
     */
    fun onTaskClicked(taskBrief: PaintingTaskBrief) {
        val activity = activity ?: return
        if (taskBrief.executeStatus == ExecuteStatus.Done) {
            if (isAdded) {
                val id = taskBrief.id
                if (processingTaskIds.contains(id)) {
                    Log.w(TAG, "Task $id is in processing.")
                    return
                }
                TaskDetailDialogFragment.create(id, taskBrief).run {
                    this.isCancelable = false
                    show(this@ConstellationsFragment.childFragmentManager, "task_detail_dialog")
                }
            }
            return
        }
        if (AdSettings.adEnabled && unlockTasks.none { it.taskId == taskBrief.id }) {
            // The "ad_special_card" hint defaults to true when unset, so the ad path is taken
            // unless the hint was explicitly stored as false.
            if (!AdHint.getBoolean(activity, "ad_special_card", true)) {
                startPaintingTask(taskBrief)
                return
            }

            val activity1 = this.activity ?: return
            // The loading overlay appears before the load starts. SpecialCardAdCallback receives
            // this fragment, the activity and the brief, so the callback is what continues the
            // flow.
            loadingView.visibility = View.VISIBLE
            adLoader.load(activity1, SpecialCardAdCallback(this, activity1, taskBrief))
            return
        }
        startPaintingTask(taskBrief)
    }

    /**
     * Built when the fragment is constructed, holding a reference to this fragment.
     */
    val doubleRewardClickListener = DoubleRewardClickListener(this, 22)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style must be set here, before the dialog is created, for the transparent theme without
        // a title to apply.
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)

        initDialog()

        activity?.let {
            // Loads with no callback, while the dialog is being created and before any task is
            // tapped.
            adLoader.load(it, null)
        }

        // The show event is logged only when a from argument was supplied.
        arguments?.getString("extra_from")?.let { from ->
            Analytics.logEvent(
                BundleBuilder.of("from", from),
                "GachaEvent_show"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_constellations, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adLoader.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Cleared before updateMoreStarsHint so that call cancels the bobbing animation and hides
        // the hint while paused.
        isResumed = false
        updateMoreStarsHint()
        adLoader.isActive = false
    }

    override fun onResume() {
        super.onResume()
        // Set first so updateMoreStarsHint can show the hint; the star view, hint and gift state
        // are all refreshed because event state may have changed while paused.
        isResumed = true
        constellationsStarView.refresh()
        updateMoreStarsHint()
        updateGiftState()

        adLoader.isActive = true
    }


    /**
     * Shows the reward card for the drawn constellation. If no task view exists for the ordinal or
     * that view has no taskBrief, it only re-enables the star button. The chain runs three stages
     * in sequence.
     * First, ivReward fades from 0.5 to 1 and scales from 0 to 1 over 1000 ms. Then its scaleX
     * collapses from 1 to 0 over 500 ms. Finally ivFrame widens from 0 to 1 over 500 ms, while the
     * task image and gift fade in during the last 250 ms. Total run time is 2000 ms.
     */
    fun playRewardAnimation(constellation: ConstellationType) {
        // The task view comes from the constellation ordinal. If the view or its brief is missing,
        // the star button is re-enabled so the user is not left with a disabled control, and
        // nothing else runs.
        val taskBrief = getConstellationTaskView(constellation.ordinal)?.taskBrief ?: run {
            constellationsStarView.isEnabled = true
            return
        }
        getConstellationTaskView(constellation.ordinal)?.setLock(false)
        rewardTaskAnimationView.let { animationView ->
            animationView.constellation = constellation
            animationView.task = taskBrief

            animationView.ivLight.visibility = View.VISIBLE
            animationView.ivShine.visibility = View.VISIBLE

            // Pivots are converted from dp to px: ivReward grows and collapses around (174dp,
            // 174dp), and ivFrame widens from x = 120dp.
            animationView.ivReward.pivotX = DimenUtils.dpToPx(174f)
            animationView.ivReward.pivotY = DimenUtils.dpToPx(174f)
            // Every property the animators touch is reset here so a second reward starts from the
            // same state: reward at full width, frame collapsed, image and gift invisible.
            animationView.ivReward.scaleX = 1f
            animationView.ivFrame.pivotX = DimenUtils.dpToPx(120f)
            animationView.ivFrame.scaleX = 0f
            animationView.ivTaskImage.alpha = 0f
            animationView.ivGift.alpha = 0f

            animationView.visibility = View.VISIBLE

            // The nested let calls only give names to animators. Alpha, scaleX and scaleY of
            // ivReward are grouped into appearSet, with RewardAppearListener attached to that
            // group.
            ObjectAnimator.ofFloat(animationView.ivReward, "alpha", 0.5f, 1f).apply {
                this.duration = 1000
            }.let { alpha ->
                ObjectAnimator.ofFloat(animationView.ivReward, "scaleX", 0f, 1f).apply {
                    this.duration = 1000
                }.let { scaleX ->
                    ObjectAnimator.ofFloat(animationView.ivReward, "scaleY", 0f, 1f).apply {
                        duration = 1000
                    }.let { scaleY ->
                        AnimatorSet().apply {
                            playTogether(alpha, scaleX, scaleY)
                            addListener(RewardAppearListener(animationView))
                        }
                    }
                }
            }.let { appearSet ->
                ObjectAnimator.ofFloat(animationView.ivReward, "scaleX", 1f, 0f).apply {
                    this.duration = 500
                }.let { rewardShear ->
                    ObjectAnimator.ofFloat(animationView.ivFrame, "scaleX", 0f, 1f).apply {
                        duration = 500
                    }.let { frameScaleX ->
                        ObjectAnimator.ofFloat(animationView.ivTaskImage, "alpha", 0f, 1f).apply {
                            // With a 250 ms start delay and 250 ms duration, the image fades in
                            // from 250 to 500 ms of the 500 ms frame widening, ending together
                            // with it.
                            duration = 250
                            startDelay = 250
                        }.let { imageAlpha ->
                            ObjectAnimator.ofFloat(animationView.ivGift, "alpha", 0f, 1f).apply {
                                duration = 250
                                startDelay = 250
                            }.let { giftAlpha ->
                                AnimatorSet().apply {
                                    playTogether(frameScaleX, imageAlpha, giftAlpha)
                                    addListener(RewardRevealListener(animationView))
                                }
                            }
                        }
                    }.let { animatorSet ->
                    AnimatorSet().apply {
                        // playSequentially chains appear (1000 ms), collapse (500 ms) and reveal
                        // (500 ms). For example, the reveal group starts at 1500 ms and ends at
                        // 2000 ms.
                        playSequentially(appearSet, rewardShear, animatorSet)
                    }
                    }
                }
            }.start()
            // The card name falls back to an empty string when the overlay has no task.
            val cardId = animationView.task?.id.orEmpty()
            val cardArgs = Bundle()
            cardArgs.putString("cardName", cardId)

            Analytics.logEvent(
                cardArgs,
                "GachaEvent_GetImageDialog_show"
            )

        }

        // Re-enabled right after start() returns, not when the animation ends. updateGiftState
        // then reflects the new redemption at once.
        constellationsStarView.isEnabled = true
        updateGiftState()
    }

    fun updateMoreStarsHint() {
        // The hint shows only when all four conditions hold: stars below 400, fragment resumed,
        // event in its interval, and not everything redeemed.
        if (!ConstellationInfo.constellationInfo.hasEnoughStar(400)
            && isResumed
            && ConstellationInfo.constellationInfo.isInInterval
            && !ConstellationInfo.constellationInfo.isAllRedeemed
        ) {
            // Any previous animator is cancelled first, so repeated calls do not stack infinite
            // animations on the same view.
            tvGetMoreStarsAnimator?.cancel()
            // The offset is 50 pixels, not dp. With REVERSE repeat, one full down-and-up bob takes
            // 2 × 600 = 1200 ms and repeats until cancelled.
            ObjectAnimator.ofFloat(tvGetMoreStars, "translationY", 0f, 50f).apply {
                duration = 600
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }.let {
                it.start()
                tvGetMoreStarsAnimator = it
            }
            tvGetMoreStars.visibility = View.VISIBLE
        } else {
            tvGetMoreStarsAnimator?.cancel()
            tvGetMoreStars.visibility = View.GONE
        }
    }

    fun updateGiftState() {
        // Share and download are enabled only once the event is fully finished; the gift image
        // swaps to the banner at the same time.
        if (ConstellationInfo.constellationInfo.isAllFinished) {
            tvShare.isEnabled = true
            tvDownload.isEnabled = true
            ivGiftImage.setImageResource(R.drawable.img_constellation_banner)
        } else {
            tvShare.isEnabled = false
            tvDownload.isEnabled = false
            ivGiftImage.setImageResource(R.drawable.img_constellations_gift)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before binding any view when there is no host activity.
        val activity = activity ?: return

        tvDate = view.findViewById(R.id.tv_date)
        constellationsView1 = view.findViewById(R.id.constellation_view_1)
        constellationsView2 = view.findViewById(R.id.constellation_view_2)
        constellationsView3 = view.findViewById(R.id.constellation_view_3)
        constellationsView4 = view.findViewById(R.id.constellation_view_4)
        constellationsView5 = view.findViewById(R.id.constellation_view_5)
        constellationsView6 = view.findViewById(R.id.constellation_view_6)
        constellationsView7 = view.findViewById(R.id.constellation_view_7)
        constellationsView8 = view.findViewById(R.id.constellation_view_8)
        constellationsView9 = view.findViewById(R.id.constellation_view_9)
        constellationsView10 = view.findViewById(R.id.constellation_view_10)
        constellationsView11 = view.findViewById(R.id.constellation_view_11)
        constellationsView12 = view.findViewById(R.id.constellation_view_12)

        constellationsStarView = view.findViewById(R.id.constellation_star)
        constellationsTaskView1 = view.findViewById(R.id.constellation_task_1)
        constellationsTaskView2 = view.findViewById(R.id.constellation_task_2)
        constellationsTaskView3 = view.findViewById(R.id.constellation_task_3)
        constellationsTaskView4 = view.findViewById(R.id.constellation_task_4)
        constellationsTaskView5 = view.findViewById(R.id.constellation_task_5)
        constellationsTaskView6 = view.findViewById(R.id.constellation_task_6)
        constellationsTaskView7 = view.findViewById(R.id.constellation_task_7)
        constellationsTaskView8 = view.findViewById(R.id.constellation_task_8)
        constellationsTaskView9 = view.findViewById(R.id.constellation_task_9)
        constellationsTaskView10 = view.findViewById(R.id.constellation_task_10)
        constellationsTaskView11 = view.findViewById(R.id.constellation_task_11)
        constellationsTaskView12 = view.findViewById(R.id.constellation_task_12)
        ivGiftImage = view.findViewById(R.id.iv_gift)
        tvShare = view.findViewById(R.id.tv_share)
        tvDownload = view.findViewById(R.id.tv_download)
        ivClose = view.findViewById(R.id.iv_close)
        tvGetMoreStars = view.findViewById(R.id.iv_get_more_stars)
        rewardTaskAnimationView = view.findViewById(R.id.reward_animation_view)
        loadingView = view.findViewById(R.id.loading)


        // The dates must be slash-separated with at least three numeric parts: index 1 is read as
        // the month and index 2 as the day. A non-numeric part fails in toInt, and a shorter
        // string fails on indexing.
        val startDate = arguments?.getString("extra_start_date") ?: "2023/4/28"
        val endDate = arguments?.getString("extra_end_date") ?: "2023/5/5"
        val startMonth = startDate.split("/").toTypedArray().map { i -> i.toInt() }[1]
        val startDay = startDate.split("/").toTypedArray().map { i -> i.toInt() }[2]
        val endMonth = endDate.split("/").toTypedArray().map { i -> i.toInt() }[1]
        val endDay = endDate.split("/").toTypedArray().map { i -> i.toInt() }[2]
        tvDate.text = getString(R.string.easter_date, startMonth, startDay, endMonth, endDay)

        constellationsStarView.setListener(object : ConstellationsStarView.OnActionListener {
            override fun onStartClick() {
                // Once everything is redeemed the tap does nothing and the button stays enabled.
                if (ConstellationInfo.constellationInfo.isAllRedeemed) {
                    return
                }

                // Disabled until playRewardAnimation re-enables it, which blocks a second draw
                // while one is running.
                constellationsStarView.isEnabled = false
                Analytics.logSimpleEvent("GachaEvent_Start")
                // Only unredeemed types are candidates; filter returns a new list, so the mutable
                // copy is not changed.
                val constellations = ConstellationType.values().toMutableList().filter {
                    !ConstellationInfo.constellationInfo.isRedeemed(it)
                }
                // With two or more candidates the timer drives the draw. With exactly one, there
                // is nothing to choose, so it is redeemed and animated at once, and its view gets
                // state 2.
                if (constellations.size > 1) {
                    ConstellationDrawTimer(this@ConstellationsFragment, constellations).start()
                } else {
                    constellations.firstOrNull()?.let { constellation ->
                        ConstellationInfo.constellationInfo.redeem(constellation)
                        playRewardAnimation(constellation)

                        getConstellationView(constellation.ordinal)?.updateState(2)
                    }
                }
                // Redeeming can change star count and redemption state, so the hint is
                // re-evaluated.
                updateMoreStarsHint()
            }

            override fun onWatchVideoClick() {
                // The video dialog is not cancelable. Its reward callback refreshes the star view,
                // hint and gift state, as onResume does.
                ConstellationsVideoDialogFragment().apply {
                    this.isCancelable = false
                    this.onRewardListener = object : ConstellationsVideoDialogFragment.OnRewardListener {
                        override fun onReward() {
                            constellationsStarView.refresh()
                            updateMoreStarsHint()
                            updateGiftState()
                        }
                    }
                }.show(this@ConstellationsFragment.childFragmentManager, "constellations_event_video")
            }
        })

        ivClose.setOnClickListener(ClaimClickListener(this, 21))

        tvShare.setOnClickListener(ShareClickListener(activity, 0))

        tvDownload.setOnClickListener(DownloadClickListener(activity, 0))

        // Taps on the reward card go through onTaskClicked, so the done, processing and ad rules
        // apply there too.
        rewardTaskAnimationView.setListener {
            rewardTaskAnimationView.taskBrief?.let {
                onTaskClicked(it)
            }
        }

        tvGetMoreStars.setOnClickListener(GetMoreStarsClickListener(8, this, activity))

        ivGiftImage.setOnClickListener(GiftClickListener(activity, 0))

        // EventTaskViewModel is scoped to this fragment and built by a factory.
        // ShareDownloadViewModel and UnlockTaskViewModel come from the activity's scope, so any
        // other fragment of the same activity sees the same instances. Every observer uses this
        // fragment as lifecycle owner.
        this.activity?.let { parentActivity ->
            val application = parentActivity.application
            ViewModelProvider(
                this,
                EventTaskViewModelFactory(application, "G23Y4ePCef")
            )
                .get(EventTaskViewModel::class.java).getTaskList().observe(this, EventTaskObserver(this, 7))

            val shareDownloadViewModel = ViewModelProvider(parentActivity).get(ShareDownloadViewModel::class.java)
            shareDownloadViewModel.state.observe(this, Observer(ShareDownloadStateHandler(this)))

            // Assigned only here, and only when the host activity exists.
            taskViewModel = ViewModelProvider(parentActivity).get(UnlockTaskViewModel::class.java)
            taskViewModel.getUnlockTasks().observe(this, Observer(UnlockTasksHandler(this)))
        }

    }
}
