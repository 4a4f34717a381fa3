/*
 * Shows the tasks of one module or theme in a grid and sends a tapped task to painting, to a
 * diamond purchase, to a store or promotion screen, or to a rewarded or interstitial ad that
 * unlocks it first. onCreate reads the intent extras, picks a layout and an adapter from the
 * module type, and binds several view models whose LiveData observers feed task lists, collect
 * state, diamond counts, unlock records and billing state back into this activity. The click
 * listener chooses the unlock path. The ad paths share unlockCountDownTimer, loadingAdView and the
 * resumed flag, so a slow ad load can be waited on for up to unlockTimeoutMillis. Once a reward or
 * promotion result arrives, those paths launch the task through startPainting, which skips any id
 * held in processingTaskIds.
 */
package com.norsalix.art.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.coloring.games.paint.by.number.magic.color.R
import com.ixvonix.lib.AbTest
import com.ixvonix.lib.ActivityClickListener
import com.ixvonix.lib.ActivityObserver
import com.ixvonix.lib.AdCapper
import com.ixvonix.lib.AdSettings
import com.ixvonix.lib.AdCallbacks
import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.AdLocation
import com.ixvonix.lib.AdLocations
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AppSettings
import com.ixvonix.lib.BillingStateObserver
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BuyClickAction
import com.ixvonix.lib.CollectLoader
import com.ixvonix.lib.CollectObserver
import com.ixvonix.lib.CollectViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory as CollectViewModelFactory
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.DailyDetailAdapter
import com.ixvonix.lib.DataSync
import com.ixvonix.lib.DelayedAction
import com.ixvonix.lib.DesignerDetailAdapter
import com.ixvonix.lib.DeviceUtils
import com.ixvonix.lib.DiamondConfirmListener
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DiamondViewModelFactory
import com.ixvonix.lib.DisplayUtils
import com.ixvonix.lib.LinkClickAction
import com.ixvonix.lib.LogUtils
import com.ixvonix.lib.ModuleTaskAdapter
import com.ixvonix.lib.ModuleTaskObserver
import com.ixvonix.lib.ModuleTracker
import com.ixvonix.lib.NewModuleModel
import com.ixvonix.lib.ThemeDetailModelFactory as NewModuleModelFactory
import com.ixvonix.lib.PaddingItemDecoration
import com.ixvonix.lib.PaintingLauncher
import com.ixvonix.lib.PaintingTaskListAdapter
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.RewardAdPreloader
import com.ixvonix.lib.RewardedAds
import com.ixvonix.lib.StoreClickListener
import com.ixvonix.lib.SubscriptionViewModel
import com.ixvonix.lib.SwipeRefreshAction
import com.ixvonix.lib.TaskLaunchUtils
import com.ixvonix.lib.ThemeTaskObserver
import com.ixvonix.lib.Toaster
import com.ixvonix.lib.UnlockCountDownTimer
import com.ixvonix.lib.UnlockInfoObserver
import com.ixvonix.lib.UnlockRewardListener
import com.ixvonix.lib.UnlockTaskViewModel
import com.norsalix.art.activity.fragment.DiamondConfirmDialogFragment
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.activity.fragment.PromotionDialogFragment.Companion as PromotionStoreDialog
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import com.norsalix.art.activity.fragment.HighlightImageDialog
import com.norsalix.art.activity.fragment.RewardLoadingDialog
import com.norsalix.art.ad.AdManager
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.Module
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.LoadingView

/**
 * Most view fields are lateinit and bound in onCreate, so the click handlers and the show* state
 * methods must not run before setContentView has finished.
 */
class ModuleDetailActivity : BaseActivity() {

    /**
     * Set in onCreate to one of three adapter types, chosen by module type. TaskSpanSizeLookup
     * reads its itemCount, so it must be assigned before the grid lays out.
     */
    lateinit var paintingTaskAdapter: PaintingTaskListAdapter
    // 存放正在执行中的任务
    val processingTaskIds = LinkedHashSet<String>()
    /**
     * Created in onCreate from the module id and type. startPainting calls recordTask before every
     * launch, and refreshModuleState asks it to reload.
     */
    lateinit var model: NewModuleModel
    lateinit var collectViewModel: CollectViewModel
    /**
     * The click handlers treat a null model the same as too few diamonds and show the shortage
     * dialog.
     */
    var diamondViewModel: DiamondViewModel? = null
    /**
     * When it reports tickets, the unlock paths skip the direct ad and show the watch-ad dialog
     * instead.
     */
    lateinit var adTicketViewModel: AdTicketViewModel
    /**
     * Its isSubscribed lets subscribers start tasks tagged "Halloween" for free, ahead of any
     * diamond price check.
     */
    lateinit var mBillingViewModel: BillingViewModel
    /** 等待返回结果后继续打开的任务*/
    var pendingTask: PaintingTaskBrief? = null
    /**
     * While true, every onResume calls refreshModuleState.
     */
    var pendingRefresh = false
    /**
     * True between onResume and onPause. The unlock timers' onFinish does nothing while it is
     * false.
     */
    var resumed = false
    /**
     * Holds the most recent wait-for-ad timer. A new wait replaces the reference, and onDestroy
     * cancels whichever timer is held last.
     */
    var unlockCountDownTimer: CountDownTimer? = null
    /** 解锁任务加载广告遮罩 */
    lateinit var loadingAdView: LoadingView
    /**
     * Constant true, so the group B checks that also test it depend on AbTest alone.
     */
    val unlockAdEnabled = true
    lateinit var tvNonSubscribePrice: AppCompatTextView
    lateinit var clBuyNonSubscribeBuy: ConstraintLayout
    lateinit var clBuyNonSubscribeGetPremium: ConstraintLayout
    lateinit var tvNonSubscribePremiumPrice: AppCompatTextView
    /**
     * Halves diamond prices with integer division and picks which buy panel updatePriceViews
     * shows.
     */
    var subscribed = false
    var lastTask: PaintingTaskBrief? = null
    /**
     * Written by updatePriceViews as the sum of prices of entries that are not yet unlocked.
     */
    var totalDiamondPrice: Int = 0
    /**
     * Pairs of task id and diamond price. updatePriceViews sums the ones whose id is absent from
     * unlockTaskInfos.
     */
    var priceEntries: ArrayList<Pair<String, Int>> = ArrayList()
    /**
     * Moved under the finger and shown by onPressMove.
     */
    lateinit var collectAnimation: ItemClickCollectView

    /**
     * Receives both adapter events and highlight-dialog events. onItemLongPress also installs it
     * as the dialog's callback, so taps inside the long-press popup follow the same routing.
     */
    val taskClickListener: PaintingTaskListAdapter.TaskActionListener = object : PaintingTaskListAdapter.TaskActionListener {
        // The checks run in this order: a finished task opens its detail; a Halloween task with a
        // subscriber starts free; a priced task is either already unlocked or needs diamonds; with
        // ads on and the task not yet prompted, an ad or promotion comes first; anything else
        // starts free. The analytics at the end run after every branch.
        override fun onItemClick(viewType: Int, item: PaintingTaskBrief) {
            if (item.executeStatus == ExecuteStatus.Done) {
                onOpenDetail(item.id)
            } else if (item.isCertainTask("Halloween") && mBillingViewModel.isSubscribed()) {
                startPainting(item, true)
            } else if (item.diamondPrice > 0) {
                // A task listed in unlockTaskInfos was unlocked before, so it starts without
                // charging again.
                if (unlockTaskInfos.any { it.taskId == item.id }) {
                    startPainting(item, true)
                } else {
                    // Subscribers pay half, rounded down: a price of 9 becomes 4 when subscribed
                    // and stays 9 otherwise.
                    val price = if (subscribed) item.diamondPrice / 2 else item.diamondPrice
                    val dvm = diamondViewModel
                    if (dvm != null && dvm.hasEnoughDiamond(price)) {
                        confirmDiamondUnlock(price, item)
                    } else {
                        PromotionStoreDialog.showDiamondShortage(this@ModuleDetailActivity)
                    }
                }
            } else if (AdSettings.adEnabled && !isTaskPrompted(item.id, false)) {
                // A task with subScript 6 and a non-VIP user goes to the promotion screen first.
                // The task waits in pendingTask until the result comes back.
                if (item.subScript == 6 && AdSettings.adEnabled && !AppSettings.isVip) {
                    pendingTask = item
                    // Request code 104 must match the check in onActivityResult, or the pending
                    // task never starts.
                    startActivityForResult(ChristmasPromotionActivity.IntentFactory.createIntent(this@ModuleDetailActivity, false, "4.99usd_week", null, "vip", 0), 104)
                } else {
                    // isTaskPrompted with isNew true reads the saved set even when recordEnterAd
                    // is off. With recordEnterAd on, the outer check has already excluded ids in
                    // that set, so this branch can only be true when recordEnterAd is off.
                    if (FirebaseRemoteConfigManager.getInstance(this@ModuleDetailActivity).isContinueAdEnabled() && isTaskPrompted(item.id, true)) {
                        if (RewardedAds.isReady("continue")) {
                            RewardedAds.show(ContinueAdListener(this@ModuleDetailActivity, item), "continue", false)
                        } else {
                            // If the continue ad is not ready, the task starts at once without
                            // waiting for it.
                            startPainting(item, true)
                        }
                    } else {
                        // When AdCapper says this placement is capped, the task starts free
                        // instead of showing an ad.
                        if (AdCapper.shouldShow(this@ModuleDetailActivity, getUnlockAdPlacement(item), true)) {
                            // The ad is shown directly only when all three hold: the unlock image
                            // dialog is disabled, an unlock ad is ready, and there are no ad
                            // tickets. Otherwise the watch-ad dialog is shown.
                            if (!RewardLoadingDialog.isUnlockImageDialogEnabled(this@ModuleDetailActivity) && isUnlockAdReady() && !adTicketViewModel.hasTickets()) {
                                trackUnlockClick(item.id)
                                // Picks between the two ad stacks the same way isUnlockAdReady
                                // does, so readiness and showing use the same provider.
                                if (AdManager.hasAdProvider("unlock")) {
                                    unlockWithRewardedVideo(this@ModuleDetailActivity, item)
                                } else {
                                    unlockWithAdmobReward(this@ModuleDetailActivity, item)
                                }
                            } else {
                                trackUnlockClick(item.id)
                                // The fragment manager is captured before apply, so the listener
                                // and show() both use the same manager.
                                val fm = this@ModuleDetailActivity.supportFragmentManager
                                RewardLoadingDialog.newInstance("unlock_pics").apply {
                                    listener = PlayUnlockDialogListener(this@ModuleDetailActivity, item, fm)
                                }.show(fm, "watch_ad_to_unlock")
                            }
                        } else {
                            startPainting(item, true)
                        }
                    }
                }
            } else {
                startPainting(item, true)
            }
            // Either extra may be null, for example when the intent came from createModuleIntent
            // without a theme id; the bundles then carry null values.
            val module = intent.getStringExtra(EXTRA_MODULE_ID)
            val theme = intent.getStringExtra(EXTRA_MODULE_THEME_ID)
            val value = Bundle()
            value.putString("cardName", item.id)
            value.putString("moduleName", module)
            value.putString("themeName", theme)
            Analytics.logEvent(value, "Explorer_Image_onClick")
            val extraParams = Bundle()
            extraParams.putString("from", "module")
            Analytics.logEvent(extraParams, "Image_onClick")
            Analytics.Tracker.logTaskClick(item.id)
        }

        // Differs from onItemClick in three ways: a Processing task is also let through on the
        // diamond path; there are no Halloween, promotion or continue-ad checks; and
        // showUnlockPrompt is called before some launches.
        override fun onCollectTask(viewType: Int, item: PaintingTaskBrief) {
            if (item.executeStatus == ExecuteStatus.Done) {
                onOpenDetail(item.id)
            } else if (item.diamondPrice > 0) {
                // A task that is already Processing resumes without paying, even if it is not in
                // unlockTaskInfos.
                if (unlockTaskInfos.any { it.taskId == item.id } || item.executeStatus == ExecuteStatus.Processing) {
                    startPainting(item, true)
                }  else {
                    val price = if (subscribed) item.diamondPrice / 2 else item.diamondPrice
                    val dvm = diamondViewModel
                    if (dvm != null && dvm.hasEnoughDiamond(price)) {
                        confirmDiamondUnlock(price, item)
                    } else {
                        PromotionStoreDialog.showDiamondShortage(this@ModuleDetailActivity)
                    }
                }
            } else if (AdSettings.adEnabled && !isTaskPrompted(item.id, false)) {
                if (AbTest.isGroupB() && unlockAdEnabled) {
                    if (isTaskPrompted(item.id, false)) {
                        if (item.executeStatus != ExecuteStatus.Processing) {
                            showUnlockPrompt(item)
                        }
                        startPainting(item, false)
                    } else {
                        unlockWithAd(item)
                    }
                } else {
                    // Outside group B, a task that is not Processing gets the unlock prompt before
                    // the ad path.
                    if (item.executeStatus != ExecuteStatus.Processing) {
                        showUnlockPrompt(item)
                    }
                    unlockWithAd(item)
                }
            } else {
                if (item.executeStatus != ExecuteStatus.Processing) {
                    showUnlockPrompt(item)
                }
                startPainting(item, true)
            }
            val module = intent.getStringExtra(EXTRA_MODULE_ID)
            val theme = intent.getStringExtra(EXTRA_MODULE_THEME_ID)
            val value = Bundle()
            value.putString("cardName", item.id)
            value.putString("moduleName", module)
            value.putString("themeName", theme)
            Analytics.logEvent(value, "Explorer_Image_onClick")
            val extraParams = Bundle()
            extraParams.putString("from", "module")
            Analytics.logEvent(extraParams, "Image_onClick")
            Analytics.Tracker.logTaskClick(item.id)
        }

        override fun onRetry() {
        }

        override fun onUnlockTask(item: PaintingTaskBrief) {
        }

        // Only adding a collect is recorded here; removing one does nothing in this handler.
        override fun onCollectChanged(item: PaintingTaskBrief, isCollected: Boolean) {
            if (isCollected) {
                model.recordTask(item.id)
            }
        }

        // r is the anchor location for the popup. The dialog gets the same listener, so its taps
        // route back through onItemClick and onCollectTask.
        override fun onItemLongPress(
            r: IntArray,
            task: PaintingTaskBrief, program: Int, showTyping: Boolean,
            avatarBitmap: Bitmap,
            shouldShowWithUncertainGrid: Boolean
        ) {
            val fm = supportFragmentManager
            HighlightImageDialog.DialogHelper.create(shouldShowWithUncertainGrid).apply {
                anchorLocation = r
                setTask(task, program, showTyping)
                callback = taskClickListener
                setBitmapSize(avatarBitmap)
            }.apply {
                // Clears the highlight overlay when the dialog is destroyed, whichever way it was
                // closed.
                lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy(){
                        onItemHighlight(false,null,null)
                    }
                })
            }.show(fm, "")
        }

        // A task in processingTaskIds is ignored. The detail dialog is made non-cancelable, so it
        // can only close from inside itself.
        fun onOpenDetail(id: String) {
            if (processingTaskIds.contains(id)) {
                LogUtils.logJoined("Task ", id, " is in processing.", TAG)
                return
            }
            TaskDetailDialogFragment.create(id, null).apply {
                isCancelable =
                    false
            }.show(supportFragmentManager, "task_detail_dialog")
        }

        override fun onHide() {
        }

        override fun onClose() {
        }

        override fun onItemHighlight(override: Boolean, touchPoint: View?, closeView: View?) {
            // Hands the list, the dimming view and the popup container to the helper, which sets
            // the overlay on or off.
            HighlightImageDialog.DialogHelper.setupOverlay(override,touchPoint,closeView,rvTaskList,notHighlightArea,longClickContainer)
            //长按背部黑色
            notHighlightAreaBody?.visibility = if (override) View.VISIBLE else View.GONE
        }


        override fun onFinish() {
        }

        override fun onEmpty() {
        }

        // Resizes the collect badge to 52 dp and centres it on the touch point, then shifts it 13
        // dp right and down. For example, at density 2 the size is 104 px and halfSize is 52, so x
        // becomes touchX − 52 + 26.
        override fun onPressMove(x: Float, y: Float) {
            val size = DisplayUtils.dpToPx(52f).toInt()

            // The layout params class has to match the parent type, so ConstraintLayout and
            // CoordinatorLayout parents get their own subclass and any other parent gets plain
            // ViewGroup.LayoutParams.
            collectAnimation.layoutParams = when (collectAnimation.parent) {
                is ConstraintLayout -> {
                    ConstraintLayout.LayoutParams(size, size)
                }
                is CoordinatorLayout -> {
                    CoordinatorLayout.LayoutParams(size, size)
                }
                else -> {
                    ViewGroup.LayoutParams(size, size)
                }
            }
            val halfSize = (size / 2).toFloat()
            collectAnimation.x = x - halfSize + DisplayUtils.dpToPx(13f).toInt()
            collectAnimation.y = y - halfSize + DisplayUtils.dpToPx(13f).toInt()
            collectAnimation.visibility = View.VISIBLE
            collectAnimation.cancelAnimation()
            collectAnimation.playAnimation()
            // A Handler made with no argument posts to the calling thread's looper; DelayedAction
            // with code 5 runs 500 ms later.
            Handler().postDelayed(DelayedAction(this@ModuleDetailActivity, 5), 500L)

        }
    }

    /**
     * Starts empty. The click handlers and updatePriceViews read it to decide which tasks are
     * already unlocked.
     */
    var unlockTaskInfos: List<UnlockTaskInfo> = ArrayList()
    // 当前模块所属的root view
    lateinit var rootContainer: ViewGroup
    lateinit var loadingView: ProgressBar
    lateinit var emptyView: View
    lateinit var swipeLayout: SwipeRefreshLayout
    val unlockCallback = UnlockCallback()
    var adLoaded = false
    // 是否已经隐藏过加载过程
    var loadingHidden = false
    // 解锁广告加载的超时时间
    val unlockTimeoutMillis: Long = 7000L
    /** 长按展示布局*/
    lateinit var longClickContainer: ViewGroup
    /** 长按时，其他区域置灰*/
    var notHighlightArea : View ?= null
    /** 长按时，黑色背景*/
    var notHighlightAreaBody : View ?= null
    var titleDivider : View? = null
    var moduleDateView : AppCompatTextView? = null


    /**
     * 通过广告解锁任务，必要时先弹出观看广告的对话框
     */
    fun unlockWithAd(brief: PaintingTaskBrief) {
        // When the placement is capped, the task starts free.
        if (!AdCapper.shouldShow(this, getUnlockAdPlacement(brief), true)) {
            startPainting(brief, true)
        } else {
            // Same three conditions as in onItemClick. The return stops the dialog from being
            // shown as well after the ad has started.
            if (!RewardLoadingDialog.isUnlockImageDialogEnabled(this) && isUnlockAdReady() && !adTicketViewModel.hasTickets()) {
                trackUnlockClick(brief.id)
                unlockByAd(brief)
                return
            }
            trackUnlockClick(brief.id)
            val fm = supportFragmentManager
            RewardLoadingDialog.newInstance("unlock_pics").apply {
                // This path uses ModuleUnlockDialogListener, while onItemClick uses
                // PlayUnlockDialogListener for the same dialog tag.
                listener = ModuleUnlockDialogListener(this@ModuleDetailActivity, brief, fm)
            }.show(fm, "watch_ad_to_unlock")
        }
    }

    /**
     * price is already halved for subscribers by the caller. The listener receives that same price
     * together with the task.
     */
    fun confirmDiamondUnlock(price: Int, brief: PaintingTaskBrief) {
        val dialog = DiamondConfirmDialogFragment.Factory.newInstance(price)
        dialog.callback = DiamondConfirmListener(this, price, brief)
        dialog.show(supportFragmentManager, "diamond_confirm")
    }

    /**
     * Anim tasks always use the anim placement. Other tasks switch between two placements on a
     * remote-config flag. The same string is passed to AdCapper.shouldShow and AdCapper.record, so
     * the cap counts the same placement it checks.
     */
    fun getUnlockAdPlacement(brief: PaintingTaskBrief): String {
        if (brief.isAnimTask()) {
            return "ad_unlock_anim"
        }
        return if (FirebaseRemoteConfigManager.getInstance().useInterstitialUnlock()) {
            "ad_unlock_inter"
        } else {
            "ad_special_card"
        }
    }

    /**
     * isFree only affects whether the group B unlock prompt can fire. Because showUnlockPrompt
     * does not return, the launch below is not reached on that path.
     */
    fun startPainting(c: PaintingTaskBrief, isFree: Boolean) {
        if (AbTest.isGroupB() && unlockAdEnabled && isFree && c.executeStatus != ExecuteStatus.Processing) {
            showUnlockPrompt(c)
        }
        val id = c.id
        // A task already being processed is only logged, and nothing is launched.
        if (processingTaskIds.contains(id)) {
            LogUtils.logJoined("Task ", id, " is in processing.", TAG)
        } else {
            // recordTask is called before the launch for every accepted task. Jigsaw tasks take
            // priority over the group C launcher, and the default is PaintingTaskActivity.
            model.recordTask(c.id)
            if (c.isJigsaw()) {
                TaskLaunchUtils.startJigsaw(this, c.id, "module_detail")
            } else if (AbTest.isGroupC()) {
                PaintingLauncher.launch(this, c.id, "module_detail")
            } else {
                val intent = PaintingTaskActivity.createIntent(this, c, "module_detail")
                startActivity(intent)
            }
        }
    }

    /**
     * With recordEnterAd off and isNew false, it returns false without reading preferences.
     * Otherwise it checks the saved set; for example, with "t1" in the set, isTaskPrompted("t1",
     * true) is true whatever recordEnterAd is.
     */
    fun isTaskPrompted(taskId: String, isNew: Boolean): Boolean {
        if (!AppSettings.recordEnterAd && !isNew) {
            return false
        }
        return PreferenceUtils.getStringSet(this, "prefTaskIdSetShownEnterAd").contains(taskId)
    }

    /**
     * 解锁广告是否已就绪
     */
    fun isUnlockAdReady() =
        if (AdManager.hasAdProvider("unlock")) {
            RewardedAds.isReady("unlock")
        } else {
            AdManager.isRewardedAdReady(this, PaintingTaskListFragment.rewardAdLocations)
        }


    /**
     * 通过激励广告解锁任务
     */
    fun unlockByAd(c: PaintingTaskBrief) {
        // Three routes: provider plus interstitial flag, provider alone (through
        // unlockWithRewardedVideo), or the AdManager rewarded ad below.
        if (AdManager.hasAdProvider("unlock")) {
            if (FirebaseRemoteConfigManager.getInstance(this).useInterstitialUnlock()) {
                // When the ad is not ready, it is preloaded and UnlockCountDownTimer waits with
                // the same 7000/700 ms timing while the loading mask is visible.
                val cl = UnlockRewardListener(this, c, this)
                if (RewardedAds.isReady("unlock")) {
                    RewardedAds.show(cl, "unlock", false)
                } else {
                    RewardAdPreloader.load(this, "unlock")
                    unlockCountDownTimer = UnlockCountDownTimer(this, cl, this, unlockTimeoutMillis, unlockTimeoutMillis / 10).apply { start() }
                    setLoadingAdVisible(true)
                }
            } else {
                unlockWithRewardedVideo(this, c)
            }
        } else {
            // This route records the cap and starts painting in onAdClosed, and only if onRewarded
            // fired first. Closing the ad early therefore unlocks nothing.
            AdManager.showRewardedAd(this, "unlock",
                    unlockAdLocations,
                    object : AdLoader.Listener() {

                        var rewarded = false

                        override fun onAdClosed() {
                            setLoadingAdVisible(false)
                            if (rewarded) {
                                AdCapper.record(getUnlockAdPlacement(c))
                                startPainting(c, true)
                            }
                        }

                        override fun onRewarded(rewardAmount: Int, rewardType: String?) {
                            rewarded = true
                            saveEnterAdShown(c.id, false)
                        }

                    })
        }
    }

    /**
     * Uses the model's module id, which is the theme id when the intent carried one.
     */
    fun trackUnlockClick(taskId: String) {
        ModuleTracker.trackUnlockClick(model.moduleId, taskId)
    }

    fun refreshModuleState() {
        val theme = intent.getStringExtra(EXTRA_MODULE_THEME_ID)
        // TextUtils.isEmpty treats null as empty, so a missing theme extra refreshes in module
        // mode.
        model.refresh(!TextUtils.isEmpty(theme))
    }

    fun setLoadingAdVisible(visible: Boolean) {
        loadingAdView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // 弹出解锁提示，该调用不会返回
    fun showUnlockPrompt(brief: PaintingTaskBrief): Nothing {
        TaskLaunchUtils.promptUnlock(brief)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 104 with RESULT_OK starts the pending task. Any other result leaves
        // pendingTask as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 104) {
            val task = pendingTask ?: return
            pendingTask = null
            startPainting(task, true)
        }
    }
    var designerImageView: AppCompatImageView? = null
    var designerNameView: AppCompatTextView? = null
    var designerInfoView: AppCompatTextView? = null
    var followButton: ConstraintLayout? = null
    lateinit var rvTaskList: RecyclerView

    lateinit var clDiamondContainer: ConstraintLayout
    lateinit var diamondCountView: AppCompatTextView
    lateinit var clBuySubscribe: ConstraintLayout
    lateinit var tvSubscribePrice: AppCompatTextView
    lateinit var tvSubscribeOriginalPrice: AppCompatTextView

    lateinit var clBuyNonSubscribe: ConstraintLayout

    /**
     * The order matters: the layout is chosen and set before any view lookup; the adapter and span
     * lookup are set before the view models start pushing lists; and the buy panels are bound
     * before the billing observers can update them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val moduleType = intent.getIntExtra(EXTRA_MODULE_TYPE, -1)
        // The theme id extra wins whenever it is present; otherwise the module id is used. If the
        // chosen extra is null, moduleId falls back to "".
        val moduleId = (if (intent.hasExtra(EXTRA_MODULE_THEME_ID)) intent.getStringExtra(EXTRA_MODULE_THEME_ID ) else intent.getStringExtra(EXTRA_MODULE_ID )) ?: ""

        val moduleTitle = intent.getStringExtra(EXTRA_MODULE_TITLE) ?: "Theme"
        val moduleDescription = intent.getStringExtra(EXTRA_MODULE_DESCRIPTION)
        val moduleImage = intent.getStringExtra(EXTRA_MODULE_IMAGE)
        val themeId = intent.getStringExtra(EXTRA_MODULE_THEME_ID)
        val taskType = intent.getIntExtra(EXTRA_TASK_TYPE, 0)
        // The title is stored under the same id the model is created with, so ModuleTracker can
        // look it up by module id.
        ModuleTracker.moduleTitles[moduleId] = moduleTitle
        // Type 4 uses the daily layout. Types 1 and 9 use the designer layout unless the user is
        // in AB group B. Every other type uses the default layout. Views stored in lateinit fields
        // are expected in each of these layouts; those read with ?. may be absent.
        val layoutRes = when (moduleType) {
            4 -> {
                R.layout.activity_module_daily_datail
            }
            1, 9 -> {
                if (!AbTest.isGroupB()) {
                    R.layout.activity_module_designer_datail
                } else {
                    R.layout.activity_module_datail
                }
            }
            else -> {
                R.layout.activity_module_datail
            }
        }
        setContentView(layoutRes)

        rootContainer = findViewById(R.id.cl_container)

        longClickContainer = findViewById(R.id.long_click_container)

        notHighlightArea = findViewById(R.id.not_highlight_area)

        notHighlightAreaBody = findViewById(R.id.not_highlight_area_body)

        val tv_title = findViewById<AppCompatTextView>(R.id.tv_title)
        tv_title.text = moduleTitle
        titleDivider = findViewById(R.id.v_title_divider)
        moduleDateView = findViewById(R.id.tv_module_date)

        val description = findViewById<AppCompatTextView>(R.id.tv_description)

        description?.text = moduleDescription
        val iv_banner = findViewById<AppCompatImageView>(R.id.iv_banner)
        // Glide is only started when ContextUtils reports the activity as valid.
        if (iv_banner != null && ContextUtils.isValid(this)) {
            Glide.with(this).load(moduleImage).into(iv_banner)
        }
        val iv_banner_mask = findViewById<AppCompatImageView>(R.id.iv_banner_mask)
        designerImageView = findViewById<AppCompatImageView>(R.id.iv_designer_image)
        designerNameView = findViewById<AppCompatTextView>(R.id.tv_designer_name)
        designerInfoView = findViewById<AppCompatTextView>(R.id.tv_designer_info)
        followButton = findViewById(R.id.cl_follow_button)

        // For types 1 and 9, the image container is hidden and the name made invisible only when
        // the container exists. The follow button is hidden but still gets its link listener.
        if (moduleType == 1 || moduleType == 9) {
            val cl_designer_image_container = findViewById<View>(R.id.cl_designer_image_container)
            if (cl_designer_image_container != null) {
                cl_designer_image_container.visibility = View.GONE
                designerNameView?.visibility = View.INVISIBLE
            }
            designerImageView?.let {
                val designerImage = intent.getStringExtra(EXTRA_DESIGNER_IMAGE)
                if (ContextUtils.isValid(this)) {
                    Glide.with(this).load(designerImage).fallback(R.drawable.img_account).into(it)
                }
            }
            designerNameView?.text = intent.getStringExtra(EXTRA_DESIGNER_NAME)
            designerInfoView?.text = intent.getStringExtra(EXTRA_MODULE_DESCRIPTION)
            val url = intent.getStringExtra(EXTRA_DESIGNER_URL)
            followButton?.visibility = View.GONE
            followButton?.setOnClickListener(LinkClickAction(3, this, url))
        }

        rvTaskList = findViewById(R.id.task_list)
        // Item suffixes are turned on for module type 5 or task type 1, and passed to every
        // adapter except the daily one.
        val isAvailableSuffix = moduleType == 5 || taskType == 1
        // Tablets get 4 columns only for type 4; all other cases use 2.
        val maxSpanSize =
                if (DeviceUtils.isTablet(this) && moduleType == 4) 4 else 2
        // Type 9 gets the designer extras; type 4 gets the column count; every other type gets
        // ModuleTaskAdapter built on the application context.
        paintingTaskAdapter = when (moduleType) {
            4 -> DailyDetailAdapter(this, maxSpanSize)
            9 -> DesignerDetailAdapter(this, intent.getStringExtra(EXTRA_DESIGNER_IMAGE), intent.getStringExtra(EXTRA_DESIGNER_NAME), intent.getStringExtra(EXTRA_DESIGNER_INFO), intent.getStringExtra(EXTRA_DESIGNER_URL), isAvailableSuffix)
            else -> ModuleTaskAdapter(applicationContext, isAvailableSuffix, moduleType)
        }

        paintingTaskAdapter.actionListener = taskClickListener

        val gridLayoutManager = GridLayoutManager(this, maxSpanSize)
        gridLayoutManager.apply {
            orientation = GridLayoutManager.VERTICAL
            // The lookup reads paintingTaskAdapter, which was assigned just above.
            spanSizeLookup = TaskSpanSizeLookup(moduleType, maxSpanSize, this@ModuleDetailActivity)
        }

        rvTaskList.layoutManager = gridLayoutManager
        rvTaskList.adapter = paintingTaskAdapter
        val halfMargin = resources.getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin)
        rvTaskList.addItemDecoration(PaddingItemDecoration(maxSpanSize, 0, halfMargin))
        rvTaskList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The adapter hears the visible range only after scrolling stops, and not at all
                // when either end is -1.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    val operatingStartPosition  = (rvTaskList.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    val layoutManager:GridLayoutManager =  rvTaskList.layoutManager as GridLayoutManager
                    val endPos = layoutManager.findLastVisibleItemPosition()
                    if(operatingStartPosition==-1 || endPos==-1) return
                    (rvTaskList.adapter as? PaintingTaskListAdapter)?.updateVisibleRange(
                        operatingStartPosition, endPos
                    )
                }
            }
        })

        // ViewModelProvider keeps one NewModuleModel per class in this store, so the factory's id
        // and type only take effect the first time it is created.
        val factory = NewModuleModelFactory(application, moduleId, moduleType)
        model = ViewModelProvider(viewModelStore, factory).get(
            NewModuleModel::class.java)
        // Only one list is observed: the theme task list when a theme id was passed, otherwise the
        // module's tasks.
        if(!TextUtils.isEmpty(themeId)){
            model.themeTaskList.observe(this, ThemeTaskObserver(0, this, moduleId))
        }else{
            model.getTasks().observe(this, ModuleTaskObserver(this, 3))
        }

        val viewModelFactory = CollectViewModelFactory(application)
        collectViewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(CollectViewModel::class.java)
        collectViewModel.collectedIds().observe(this, CollectObserver(this, 2))

        clDiamondContainer = findViewById(R.id.cl_diamond_add_container)
        diamondCountView = findViewById(R.id.tv_diamond_count)
        val diamondFactory = DiamondViewModelFactory(application)
        diamondViewModel = ViewModelProvider(this, diamondFactory).get(DiamondViewModel::class.java)
        // The diamond counter and its observer are set up only when iabDiamond is on and the type
        // is 6, 9 or 10. In every other case the counter is hidden and never updated.
        if (AppSettings.iabDiamond && (moduleType == 6
                || moduleType == 9
                        || moduleType == 10) ) {
            clDiamondContainer.visibility = View.VISIBLE
            clDiamondContainer.setOnClickListener(StoreClickListener(this, 0))
            diamondViewModel?.diamondCount?.observe(this, ActivityObserver(this, 1))
        } else {
            clDiamondContainer.visibility = View.GONE
        }
        val factoryadTicket = AdTicketViewModelFactory(application)
        adTicketViewModel = ViewModelProvider(this, factoryadTicket).get(AdTicketViewModel::class.java)
        // The view model is not kept in a field; only its unlockTasks LiveData is observed.
        ViewModelProvider(this).get(UnlockTaskViewModel::class.java).unlockTasks.observe(this, UnlockInfoObserver(this, 3))

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(ActivityClickListener(this, 1))
        loadingView = findViewById(R.id.loading)
        emptyView = findViewById(R.id.empty)
        loadingAdView = findViewById(R.id.loading_ad)
        collectAnimation = findViewById(R.id.collect_view)

        swipeLayout = findViewById(R.id.refresh_layout)
        swipeLayout.setOnRefreshListener(SwipeRefreshAction(this, 18))
        swipeLayout.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        //订阅
        clBuySubscribe=findViewById(R.id.cl_buy_subscribe)
        clBuySubscribe.setOnClickListener(StoreClickListener(this, 1))
        tvSubscribePrice=clBuySubscribe.findViewById(R.id.tv_price)
        tvSubscribeOriginalPrice=clBuySubscribe.findViewById(R.id.tv_original_price)

        // The original price is shown struck through.
        tvSubscribeOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        //未订阅
        clBuyNonSubscribe = findViewById(R.id.cl_buy_non_subscribe)
        clBuyNonSubscribeGetPremium=findViewById(R.id.cl_non_subscribe_get_premium)
        clBuyNonSubscribeGetPremium.setOnClickListener(ActivityClickListener(this, 0))
        clBuyNonSubscribeBuy=findViewById(R.id.cl_non_subscribe_buy)
        clBuyNonSubscribeBuy.setOnClickListener(BuyClickAction(this, 12))
        tvNonSubscribePremiumPrice=clBuyNonSubscribeGetPremium.findViewById(R.id.tv_premium_price)
        tvNonSubscribePrice=clBuyNonSubscribeBuy.findViewById(R.id.tv_price)

        mBillingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        // The billing observer receives moduleType, so billing updates can take the module type
        // into account.
        mBillingViewModel.purchaseState.observe(this, BillingStateObserver(this, moduleType))
        ViewModelProvider(this).get(SubscriptionViewModel::class.java).subscriptionState.observe(this, ActivityObserver(this, 0))
        // Preloading here gives the RewardedAds.isReady("continue") check in onItemClick a chance
        // to succeed on the first tap.
        if (FirebaseRemoteConfigManager.getInstance(this).isContinueAdEnabled()) {
            RewardAdPreloader.load(this, "continue")
        }

    }



    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending wait so its callbacks stop after the activity is destroyed.
        unlockCountDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // The immersive flags are OR'd into the current ones on each resume, which keeps any other
        // flags already set.
        val viewFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or viewFlag
        resumed = true
        // A refresh flagged while the activity was paused or hidden runs here.
        if (pendingRefresh) {
            refreshModuleState()
        }
    }

    /**
     * Pull-to-refresh is enabled only in the empty state; showContent disables it again.
     */
    fun showEmptyState() {
        rvTaskList.visibility = View.GONE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        swipeLayout.isRefreshing = false
        swipeLayout.isEnabled = true
        loadingHidden = false
    }




    /**
     * 显示正在加载中状态
     */
    fun showLoadingState() {
        rvTaskList.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        if (!loadingHidden) {
            loadingView.visibility = View.VISIBLE
        }
    }

    /**
     * 显示内容
     */
    fun showContent() {
        rvTaskList.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.GONE
        swipeLayout.isRefreshing = false
        swipeLayout.isEnabled = false
        loadingHidden = false
    }


    /**
     * Writes the id when recordEnterAd is on, when isNew is true, or when the continue ad is
     * enabled. It reads the saved set, adds the id, writes the set back and then asks DataSync to
     * sync shared preferences.
     */
    fun saveEnterAdShown(taskId: String, isNew: Boolean) {
        if (AppSettings.recordEnterAd || isNew|| (FirebaseRemoteConfigManager.getInstance(this).isContinueAdEnabled())) {
            val pref = PreferenceUtils.getStringSet(
                this,
                "prefTaskIdSetShownEnterAd"
            )
            pref.add(taskId)
            PreferenceUtils.putStringSet(
                this,
                "prefTaskIdSetShownEnterAd",
                pref
            )
            DataSync.sync(this, "type_shared_preference")
        }
    }

    /**
     * The rewarded flag is a local captured by the listener, so each call tracks its own ad.
     * onAdClosed hides the mask, reloads an ad for the next tap, and starts painting only if
     * onRewarded ran first.
     */
    fun unlockWithAdmobReward(activity: Activity, c: PaintingTaskBrief) {
        var rewarded = false
        val unlockRewardVideoAdListener = object : AdLoader.Listener() {
            override fun onAdClosed() {
                setLoadingAdVisible(false)
                AdManager.loadRewardedAd(activity, "unlock", PaintingTaskListFragment.rewardAdLocations)
                if (rewarded) {
                    startPainting(c, true)
                    val value=Bundle()
                    value.putString("adType","admob")
                    Analytics.logEvent(value, "RV_SpecialCard_Close_Rewarded")
                }else{
                    val value=Bundle()
                    value.putString("adType","admob")
                    Analytics.logEvent(value, "RV_SpecialCard_Close_No_Rewarded")
                }
            }

            override fun onAdFailedToLoad(message: String?) {
                val value=Bundle()
                value.putString("result","fail")
                value.putString("adType","admob")
                Analytics.logEvent(value, "RV_SpecialCard_Request")
            }

            override fun onAdLoaded(ad: Any?) {
                val value=Bundle()
                value.putString("result","success")
                value.putString("adType","admob")
                Analytics.logEvent(value, "RV_SpecialCard_Request")
            }

            // The cap is recorded at reward time, not at close time.
            override fun onRewarded(rewardAmount: Int, rewardType: String?) {
                rewarded = true
                saveEnterAdShown(c.id, false)

                AdCapper.record(getUnlockAdPlacement(c))
                val value=Bundle()
                value.putString("adType","admob")
                Analytics.logEvent(value, "RV_SpecialCard_Finish")
            }

            override fun onAdShown() {
                val value=Bundle()
                value.putString("adType","admob")
                Analytics.logEvent(value, "RV_SpecialCard_Show")
                Analytics.Tracker.logRewardShow("theme_pic")

            }

        }

        // If an ad is ready it is shown now. Otherwise a rewarded ad and a native ad are loaded,
        // and the timer below polls for readiness with the mask shown.
        if (AdManager.isRewardedAdReady(this, PaintingTaskListFragment.rewardAdLocations)) {
            AdManager.showRewardedAd(activity, "unlock", unlockAdLocations, unlockRewardVideoAdListener)
            Analytics.logSimpleEvent("RewardVideo_SpecialCard_show")

        } else {
            AdManager.loadRewardedAd(activity, "unlock", PaintingTaskListFragment.rewardAdLocations)
            AdCallbacks.Companion.nativeLoader.load(activity, AdManager.getAdUnitId("admob_native_ad_enter_detail_sepcial"), false)
            unlockCountDownTimer = object: CountDownTimer(unlockTimeoutMillis, unlockTimeoutMillis / 10) {
                override fun onFinish() {
                    // If the activity is not resumed when time runs out, it returns without hiding
                    // the mask or showing any message.
                    if (!resumed) {
                        return
                    }
                    setLoadingAdVisible(false)
                    if (AdManager.isRewardedAdReady(activity, PaintingTaskListFragment.rewardAdLocations)) {
                        AdManager.showRewardedAd(activity, "unlock", unlockAdLocations, unlockRewardVideoAdListener)
                        Analytics.logSimpleEvent("RewardVideo_SpecialCard_show")
                    } else {
                        // After the full wait with no ad, the user sees the unlock-failed toast
                        // and an error event is logged.
                        Toaster.makeText(
                                activity,
                                R.string.toast_message_unlock_fail,
                                Toast.LENGTH_SHORT
                        ).show()
                        val errorBundle = Bundle()
                        errorBundle.putString("type", "Ad is not ready")
                        Analytics.logEvent(errorBundle, "ErrorMessage_onCreate")
                    }
                    cancel()
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (resumed && AdManager.isRewardedAdReady(activity, PaintingTaskListFragment.rewardAdLocations)) {
                        cancel()
                    }
                    // Shows the ad as soon as it becomes ready during the wait, hides the mask and
                    // stops the timer.
                    if (AdManager.isRewardedAdReady(activity, PaintingTaskListFragment.rewardAdLocations)) {
                        AdManager.showRewardedAd(activity, "unlock", unlockAdLocations, unlockRewardVideoAdListener)
                        Analytics.logSimpleEvent("RewardVideo_SpecialCard_show")
                        setLoadingAdVisible(false)
                        cancel()
                    }
                }
            }.start()
            setLoadingAdVisible(true)
        }
    }

    /**
     * Same shape as unlockWithAdmobReward, but routed through RewardedAds and RewardAdPreloader.
     * The listener is registered before showing or loading so the callbacks reach this task.
     */
    fun unlockWithRewardedVideo(activity: Activity, c: PaintingTaskBrief) {

        var rewarded = false
        val unlockAdListener = object : AdLoader.Listener() {
            override fun onAdClosed() {
                setLoadingAdVisible(false)
                // Preloads the next unlock ad as soon as this one closes, whether or not a reward
                // was given.
                RewardAdPreloader.load(activity, "unlock")
                if (rewarded) {
                    startPainting(c, true)
                }
            }

            override fun onRewarded(rewardAmount: Int, rewardType: String?) {
                rewarded = true
                saveEnterAdShown(c.id, false)
                AdCapper.record(getUnlockAdPlacement(c))
            }

            override fun onAdShown() {
                Analytics.Tracker.logRewardShow("theme_pic")
            }
        }

        if (RewardedAds.isReady("unlock")) {
            RewardedAds.setListener(unlockAdListener, "unlock")
            RewardAdPreloader.show("unlock")
            Analytics.logSimpleEvent("RewardVideo_SpecialCard_show")
        } else {
            RewardAdPreloader.load(activity, "unlock")
            RewardedAds.setListener(unlockAdListener, "unlock")
            unlockCountDownTimer = object: CountDownTimer(unlockTimeoutMillis, unlockTimeoutMillis / 10) {
                override fun onFinish() {
                    if (!resumed) {
                        return
                    }
                    setLoadingAdVisible(false)
                    if (RewardedAds.isReady("unlock")) {
                        RewardAdPreloader.show("unlock")
                        Analytics.logSimpleEvent("RewardVideo_SpecialCard_show")
                    } else {
                        // After the full wait with no ad, the user sees the unlock-failed toast
                        // and an error event is logged.
                        Toaster.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
                        val errorBundle = Bundle()
                        errorBundle.putString("type", "Ad is not ready")
                        Analytics.logEvent(errorBundle, "ErrorMessage_onCreate")
                    }
                    cancel()
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (resumed && RewardedAds.isReady("unlock")) {
                        cancel()
                    }
                    if (RewardedAds.isReady("unlock")) {
                        RewardAdPreloader.show("unlock")
                        Analytics.logSimpleEvent("RewardVideo_SpecialCard_show")
                        setLoadingAdVisible(false)
                        cancel()
                    }
                }
            }.start()
            setLoadingAdVisible(true)
        }
    }

    /**
     * Sums the prices of entries not yet unlocked. For example, entries (a, 6) and (b, 5) with b
     * unlocked give a sum of 6 and a half of 3: subscribers see 3 with 6 struck through, others
     * see 6 and a premium price of 3. Odd sums round down, so 5 halves to 2.
     */
    fun updatePriceViews() {
        var sum = 0
        var hasUnlock = false
        priceEntries.forEach { (pId, price) ->
            hasUnlock = unlockTaskInfos.any { it.taskId == pId }
            if (!hasUnlock) {
                sum += price
            }
        }
        totalDiamondPrice = sum
        if (sum > 0) {
            val halfPrice = sum / 2
            tvSubscribePrice.text = halfPrice.toString()
            tvSubscribeOriginalPrice.text = getString(R.string.diamond_original_price, sum)
            tvNonSubscribePrice.text = sum.toString()
            tvNonSubscribePremiumPrice.text = halfPrice.toString()
            clBuySubscribe.visibility = if (subscribed) View.VISIBLE else View.GONE
            clBuyNonSubscribe.visibility = if (subscribed) View.GONE else View.VISIBLE
        } else {
            // When nothing is left to pay for, both buy panels are hidden.
            clBuySubscribe.visibility = View.GONE
            clBuyNonSubscribe.visibility = View.GONE
        }
    }

    class UnlockCallback

    /**
     * The keys are shared by IntentBuilder, which writes the extras, and onCreate, which reads
     * them.
     */
    companion object Helpers {

        const val EXTRA_MODULE_TYPE = "extra_module_type"
        const val EXTRA_MODULE_ID = "extra_module_id"
        const val EXTRA_MODULE_THEME_ID = "extra_module_theme_id"
        const val EXTRA_MODULE_TITLE = "extra_module_title"
        const val EXTRA_MODULE_DESCRIPTION = "extra_module_description"
        const val EXTRA_MODULE_IMAGE = "extra_module_image"
        const val EXTRA_DESIGNER_IMAGE = "extra_designer_image"
        const val EXTRA_DESIGNER_NAME = "extra_designer_name"
        const val EXTRA_DESIGNER_INFO = "extra_designer_info"
        const val EXTRA_DESIGNER_URL = "extra_designer_url"
        const val EXTRA_TASK_TYPE = "extra_task_type"

        /**
         * Created once when the class is first used, and shared by every unlock call that passes
         * unlockAdLocations.
         */
        @JvmField
        val unlockAdLocations: List<AdLocation> = AdLocations.create("ad_location_unlock")

        private const val TAG = "ModuleDetailActivity"
    }

    /**
     * 用于任务清单 adapter
     */
    class TaskSpanSizeLookup(private val c: Int, private val d: Int, private val e: ModuleDetailActivity) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (c) {
                4 -> {
                    if (position == 0) {
                        d
                    } else {
                        1
                    }
                }
                9 -> {
                    if (position == e.paintingTaskAdapter.itemCount - 1) {
                        d
                    } else {
                        1
                    }
                }
                else -> {
                    1
                }
            }
        }
    }

    /**
     * 收藏状态查询完成后提交任务列表
     */
    class CollectStateCallback(val activity: ModuleDetailActivity, val tasks: PagedList<PaintingTaskBrief>) :
        CollectLoader.Callback<Set<String>> {
        override fun onError(e: Throwable) {
            if (activity.isDestroyed) {
                return
            }
            activity.paintingTaskAdapter.submitList(tasks)
            activity.showContent()
        }

        override fun onSuccess(result: Set<String>) {
            if (!activity.isDestroyed) {
                for (brief in tasks) {
                    if (result.contains(brief.id)) {
                        brief.collect = 1
                        continue
                    }
                    brief.collect = 0
                }
                activity.paintingTaskAdapter.submitList(tasks)
                activity.showContent()
            }
        }
    }

    /**
     * 收藏状态查询完成后更新任务列表
     */
    class CollectStateRefreshCallback(val activity: ModuleDetailActivity, val tasks: PagedList<PaintingTaskBrief>) :
        CollectLoader.Callback<Set<String>> {
        override fun onError(e: Throwable) {
            if (activity.isDestroyed) {
                return
            }
            activity.paintingTaskAdapter.updateTasks(tasks)
            activity.showContent()
        }

        override fun onSuccess(result: Set<String>) {
            if (!activity.isDestroyed) {
                for (brief in tasks) {
                    if (result.contains(brief.id)) {
                        brief.collect = 1
                        continue
                    }
                    brief.collect = 0
                }
                activity.paintingTaskAdapter.updateTasks(tasks)
                activity.showContent()
            }
        }
    }

    /**
     * createIntent treats the given task as a theme: its id goes into the theme id extra, so
     * onCreate uses it as moduleId and observes themeTaskList. createModuleIntent writes no theme
     * id or description, so onCreate falls back to the module id and the getTasks list.
     */
    class IntentBuilder {
        companion object {
            @JvmStatic
            fun createIntent(context: FragmentActivity, moduleType: Int, moduleKey:String, task: PaintingTaskBrief): Intent {
                return Intent(context, ModuleDetailActivity::class.java).apply {
                    putExtra(EXTRA_MODULE_TYPE, moduleType)
                    putExtra(EXTRA_MODULE_ID, moduleKey)
                    putExtra(EXTRA_MODULE_TITLE, task.title)
                    putExtra(EXTRA_MODULE_DESCRIPTION, task.description)
                    putExtra(EXTRA_MODULE_IMAGE, task.preview)
                    putExtra(EXTRA_MODULE_THEME_ID, task.id)
                    putExtra(EXTRA_DESIGNER_NAME, task.designer?.name)
                    putExtra(EXTRA_DESIGNER_IMAGE, task.designer?.avatar)
                    putExtra(EXTRA_DESIGNER_INFO, task.designer?.info)
                    putExtra(EXTRA_DESIGNER_URL, task.socialUrl)
                    putExtra(EXTRA_TASK_TYPE, task.taskType)
                }
            }
            @JvmStatic
            fun createModuleIntent(context: FragmentActivity, module: Module): Intent {
                return Intent(context, ModuleDetailActivity::class.java).apply {
                    putExtra(EXTRA_MODULE_TYPE, module.moduleType)
                    putExtra(EXTRA_MODULE_ID, module.id)
                    putExtra(EXTRA_MODULE_TITLE, module.title)
                    putExtra(EXTRA_MODULE_IMAGE, module.moduleImage)
                }
            }
        }
    }



}
