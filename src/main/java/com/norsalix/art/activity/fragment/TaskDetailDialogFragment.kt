/*
 * Shows one painting task, chosen by the "extra_id" argument, as a dialog. The dialog has a
 * preview and actions to continue, restart, delete, share, save an image or GIF, or encode and
 * share an MP4, plus an optional grid of recommended tasks. onCreate sets up view models whose
 * observers feed task, unlock and billing state into the fragment, and it decides the
 * greeting-card case that onCreateView uses with the task type to pick one of four layouts. Save
 * actions are stored in pendingAction, and showAdThenRunPending runs them either at once or after
 * an interstitial closes. The storage-permission request codes are routed back to the method that
 * asked. When the view is destroyed, every cached task list that holds this task is refreshed.
 */
package com.norsalix.art.activity.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.coloring.games.paint.by.number.magic.color.R
import com.google.android.material.appbar.AppBarLayout
import com.ixvonix.lib.ActivityUtils
import com.ixvonix.lib.AdCallbacks
import com.ixvonix.lib.AdConfig
import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.AdLoaders
import com.ixvonix.lib.AdViewModel
import com.ixvonix.lib.AdViewModelFactory
import com.ixvonix.lib.AnimImageAssetDelegate
import com.ixvonix.lib.AnimationStartRunnable
import com.ixvonix.lib.AppBarOffsetListener
import com.ixvonix.lib.AppFlavor
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.ConsumeClickListener
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.DetailActionClickListener
import com.ixvonix.lib.DetailActivityClickListener
import com.ixvonix.lib.DetailEditClickListener
import com.ixvonix.lib.DetailMenuClickListener
import com.ixvonix.lib.DetailOptionClickListener
import com.ixvonix.lib.DetailToolClickListener
import com.ixvonix.lib.DeviceUtils
import com.ixvonix.lib.DialogKeyListener
import com.ixvonix.lib.DialogTouchListener
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.EventTracker
import com.ixvonix.lib.GestureTouchListener
import com.ixvonix.lib.GifShareObserver
import com.ixvonix.lib.GifShareSource
import com.ixvonix.lib.GridSpacingItemDecoration
import com.ixvonix.lib.JigsawLauncher
import com.ixvonix.lib.LogUtils
import com.ixvonix.lib.MainThreadScheduler
import com.ixvonix.lib.LottieCompositionListener
import com.ixvonix.lib.LottieFailureListener
import com.ixvonix.lib.PaintingTaskViewModel
import com.ixvonix.lib.PaintingTaskViewModelFactory
import com.ixvonix.lib.PermissionUtils
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.PreviewAnimationListener
import com.ixvonix.lib.PreviewRenderer
import com.ixvonix.lib.PreviewStateRunnable
import com.ixvonix.lib.PromptHelper
import com.ixvonix.lib.RecommendListAdapter
import com.ixvonix.lib.RecommendListObserver
import com.ixvonix.lib.RecommendViewModel
import com.ixvonix.lib.RecommendViewModelFactory
import com.ixvonix.lib.RemoteFlags
import com.ixvonix.lib.ShareGreetResultListener
import com.ixvonix.lib.ShareImageSource
import com.ixvonix.lib.SystemUiVisibilityListener
import com.ixvonix.lib.TaskBriefViewModel
import com.ixvonix.lib.TaskBriefViewModelFactory
import com.ixvonix.lib.TaskDataCenter
import com.ixvonix.lib.TaskIdActionListener
import com.ixvonix.lib.TaskIdClickListener
import com.ixvonix.lib.TaskIdViewClickListener
import com.ixvonix.lib.TaskLauncher
import com.ixvonix.lib.TaskListViewModel
import com.ixvonix.lib.TaskListViewModelFactory
import com.ixvonix.lib.TaskObserver
import com.ixvonix.lib.UnlockViewModel
import com.ixvonix.lib.VideoControllerClickListener
import com.ixvonix.lib.VideoEncoder
import com.ixvonix.lib.ViewClickListener
import com.ixvonix.lib.getFileProviderAuthority
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ActivityCallFragmentListener
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.HintControlInterface
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.LoadingView
import com.norsalix.art.view.WallpaperRecommendListGridLayoutManager
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Locale
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Implements HintControlInterface, whose closeDialogFragment simply dismisses. onAttach registers
 * the fragment with a host that implements ActivityCallFragmentListener, and onDismiss clears that
 * registration again.
 */
class TaskDetailDialogFragment : BaseDialogFragment(), HintControlInterface {

    /**
     * Renderer used by the preview animation. playPreviewAnimation creates and prepares it, and
     * stopPreviewAnimation or onDestroy release it and set it back to null.
     */
    var shareDialog: PreviewRenderer? = null
    var listener: ActivityCallFragmentListener? = null
    var etLeaveMessage: AppCompatEditText? = null
    var clLeaveMessage: ConstraintLayout? = null
    var rvRecommendList: RecyclerView? = null
    var recommendAdapter: RecommendListAdapter? = null
    var vWholeScreenMask: View? = null
    var clWallpaperRecommendListHeader: ConstraintLayout? = null
    var vWallpaperScrollHelper: View? = null
    lateinit var briefModel: TaskBriefViewModel
    lateinit var model: PaintingTaskViewModel
    lateinit var recommendViewModel: RecommendViewModel
    lateinit var billingViewModel: BillingViewModel
    lateinit var viewModel: TaskListViewModel
    lateinit var adViewModel: AdViewModel
    lateinit var unlockViewModel: UnlockViewModel
    /**
     * The loaded painting task. The action methods read it through a null check and skip their
     * work while it is null.
     */
    var task: PaintingTask? = null
    /**
     * Index into the task's executed sections. playPreviewAnimation only starts the fade when this
     * is below the section count.
     */
    var position: Int = 0
    /**
     * True while a video encode runs. The encode loop checks it between frames and stops once
     * onDestroy clears it, and onPause keeps the video file while it is set.
     */
    var isDownloading: Boolean = false
    /**
     * True while the preview animation is drawing into ivPreviewAnimation. loadFinishedPreview
     * does not replace the image while it is set, and each change is followed by refreshPreview.
     */
    var isBlocking: Boolean = false
    /**
     * Set once an encoded video has been shared. From then on downloadVideo shares the existing
     * file again, and onPause no longer deletes it.
     */
    var isShareVideoPending: Boolean = false
    var hasGreetingCard: Boolean = false
    /**
     * True when the task's animation GIF already exists on disk, as checked by
     * prepareFinishedActions. It switches download and share between the GIF and image paths, and
     * lets loadLottiePreview skip loading.
     */
    var isDownloaded: Boolean = false
    var timer: Timer? = null
    var isGreetingCard = false

    var isWallpaperPending: Boolean = false
    var countDownTimer: CountDownTimer? = null
    var clCardContainer: ConstraintLayout? = null
    var brief: PaintingTaskBrief? = null
    var cardPreviewContainer: CardView? = null
    lateinit var ivPreviewAnimation: AppCompatImageView
    var isSubscribed = false
    lateinit var lottiePreviewAnimation: LottieAnimationView
    var isAdShown = false
    var ivTagLabel: AppCompatImageView? = null
    /**
     * Set by showLoading when a greeting card locks its controls while the watermark is not GONE;
     * hideLoading clears it.
     */
    var isPendingShow = false
    lateinit var ivWaterMark: AppCompatImageView
    var ivVideoController: AppCompatImageView? = null
    var clShare: ConstraintLayout? = null
    var ivShare: AppCompatImageView? = null
    var tvShare: AppCompatTextView? = null
    lateinit var tvContinue: AppCompatTextView
    var ivDownloadVideo: AppCompatImageView? = null
    var actionDialog: TaskActionDialogFragment? = null
    lateinit var tvDownloadVideo: AppCompatTextView
    var ivRestart: AppCompatImageView? = null
    /**
     * Weak handle to the finished preview bitmap. loadFinishedPreview stores the same bitmap in
     * finishedBitmap, whose strong reference keeps this one from being cleared while the dialog
     * lives.
     */
    var bitmapRef: WeakReference<Bitmap>? = null
    var finishedBitmap: Bitmap? = null
    lateinit var tvRestart: AppCompatTextView
    var ivDownload: AppCompatImageView? = null
    lateinit var tvDownloadImage: AppCompatTextView
    /**
     * Subscription of the running video encode, disposed in onDestroy together with
     * shareDisposable.
     */
    var videoDisposable: Disposable? = null
    var ivDelete: AppCompatImageView? = null
    var shareDisposable: Disposable? = null
    lateinit var tvDelete: AppCompatTextView
    var ivSetAsWallpaper: AppCompatImageView? = null
    var tvSetAsWallpaper: AppCompatTextView? = null

    lateinit var progressView: LoadingView
    lateinit var downloadProgressBar: ProgressBar

    /**
     * Source string passed to briefModel.markOpened when a recommended task is opened.
     */
    var sourceFrom: String = ""
    val isDismissible: Boolean = true
    /**
     * Ids of tasks being processed. openRecommendTask ignores a click on any id in this set; the
     * LinkedHashSet holds each id once, in insertion order.
     */
    val processingTaskIds = LinkedHashSet<String>()
    var unlockTaskInfos: List<UnlockTaskInfo> = ArrayList()
    var dailyDate: String = ""
    /**
     * Ad loaders owned by this dialog. onResume and onPause toggle their resumed flag, and
     * onDestroyView destroys all five.
     */
    val nativeAdLoader: AdLoader = AdLoaders.nativeAdLoader
    val interstitialAdLoader: AdLoader = AdLoaders.interstitialAdLoader
    val rewardAdLoader: AdLoader = AdLoaders.rewardAdLoader
    val bannerAdLoader: AdLoader = AdLoaders.createBannerAdLoader()
    val exitAdLoader: AdLoader = AdLoaders.createExitAdLoader()
    /**
     * Click handler given to the recommend adapter in onViewCreated.
     */
    val recommendClickListener = TaskDetailRecommendClickListener(this)
    /**
     * Cached task type; -1 means not looked up yet (see getTaskType).
     */
    var taskTypeCache = -1
    /**
     * Cached blind value of the brief; -1 means not looked up yet (see isBlind).
     */
    var blindCache = -1
    /**
     * Cleared after the first interstitial closes, so later saves in the same dialog run their
     * action without an ad.
     */
    var shouldShowInterstitial = true

    // Runs once the interstitial is closed, or right away when no ad is shown
    var pendingAction: () -> Unit = {}

    companion object Factory {
        @JvmField
        val TAG: String = TaskDetailDialogFragment::class.java.simpleName

        /**
         * Builds the dialog with the task id and, when a brief is given, its theme, module and
         * daily-date strings as arguments. continuePainting later reads the theme keys, and
         * onViewCreated reads daily_date.
         */
        fun create(
            taskId: String,
            brief: PaintingTaskBrief? = null
        ): TaskDetailDialogFragment {
            return TaskDetailDialogFragment().apply {
                val args = Bundle().apply {
                    putString("extra_id", taskId)
                    brief?.apply {
                        putString("extra_theme_key", themeKey)
                        putString("extra_module_key", moduleKey)
                        putString("extra_theme_name", themeName)
                        putString("extra_theme_brief", themeBrief)
                        putString("extra_theme_preivew", themePreview)
                        // dailyTime is taken as seconds and multiplied by 1000 into milliseconds,
                        // then formatted as year-month-day in the default locale and time zone.
                        // Otherwise the brief's date string is copied as it is.
                        if ((AppFlavor.useDailyTimestamp())) {
                            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            putString("daily_date", formatter.format(dailyTime * 1000L))
                        } else {
                            putString("daily_date", date)
                        }
                    }

                }
                arguments = args
            }
        }

        /**
         * Opens a recommended task. The brief is marked opened with this dialog's source before a
         * launch path is chosen. Jigsaw tasks and the lite UI hand off to their launchers and
         * leave this dialog open. The full UI starts the painting activity, forwarding daily_date
         * when it is set, and then dismisses the dialog.
         */
        @JvmStatic
        fun openRecommendTask(fragment: TaskDetailDialogFragment, brief: PaintingTaskBrief) {
            val activity = fragment.activity ?: return
            val id = brief.id
            if (fragment.processingTaskIds.contains(id)) {
                LogUtils.log(TAG, "Task $id is in processing.")
                return
            }
            fragment.briefModel.markOpened(id, fragment.sourceFrom)
            if (brief.isJigsaw) {
                JigsawLauncher.start(activity, id, "recommend")
                return
            }
            if (AppFlavor.isLiteUi()) {
                TaskLauncher.startTask(activity, id, "recommend")
                return
            }
            val intent = PaintingTaskActivity.createIntent(activity, brief, "recommend")
            if (fragment.dailyDate.isNotEmpty()) {
                intent.putExtra("daily_date", fragment.dailyDate)
            }
            safedkFragmentStartActivity(fragment, intent)
            fragment.dismissAllowingStateLoss()
        }

        /**
         * Replays the painting. It builds a PreviewRenderer sized for the layout, blocks the
         * preview image, and starts a fade whose listener is handed the section interval, the
         * sections and the task. Does nothing while the app is in the background, when the
         * activity is not alive, or when the task is null.
         */
        @JvmStatic
        fun playPreviewAnimation(fragment: TaskDetailDialogFragment, task: PaintingTask?) {
            val activity = fragment.activity ?: return
            if (PaintingApplication.isInBackground || !ActivityUtils.isAlive(activity) || task == null) {
                return
            }
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            val isWallpaper = fragment.isWallpaperLayout()
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Wallpaper layouts use 80% of the screen width (1080 px gives 864). Other layouts use
            // 80% of the preview view's width (600 gives 480), or 512 when the view has not been
            // measured yet.
            val previewSize = if (isWallpaper) {
                (displayMetrics.widthPixels * 0.8).toInt()
            } else if (fragment.ivPreviewAnimation.width <= 0) {
                512
            } else {
                (fragment.ivPreviewAnimation.width * 0.8).toInt()
            }
            fragment.shareDialog = PreviewRenderer(task, previewSize, fragment.isBlind()).also {
                it.prepare(activity)
            }
            // Keeps loadFinishedPreview from overwriting the image until stopPreviewAnimation
            // clears the flag.
            fragment.isBlocking = true
            fragment.refreshPreview()
            fragment.timer = Timer()
            val executedSectionList = task.executedSectionList
            // With position at zero or more, this also means the section list is not empty, so the
            // division below never divides by zero.
            if (fragment.position < executedSectionList.size) {
                // Delay between two painted sections, kept within 20..100 ms
                val interval = Ref.IntRef()
                // 3330 ms is spread over the sections: 50 sections give 66 ms, 10 give 333 clamped
                // down to 100, and 500 give 6 raised to 20. The IntRef lets
                // PreviewAnimationListener share this one mutable value.
                interval.element = 3330 / executedSectionList.size
                if (interval.element > 100) {
                    interval.element = 100
                } else if (interval.element < 20) {
                    interval.element = 20
                }
                // Hides the Lottie view on the main thread through lifecycleScope, whose work is
                // cancelled when the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.lottiePreviewAnimation.visibility = View.GONE
                }
                // Fades the preview from full to 20% opacity over 500 ms on an accelerating curve,
                // started on the UI thread through AnimationStartRunnable.
                val animation = AlphaAnimation(1.0f, 0.2f)
                animation.interpolator = AccelerateInterpolator()
                animation.startOffset = 0L
                animation.duration = 500L
                animation.setAnimationListener(
                    PreviewAnimationListener(fragment, activity, interval, executedSectionList, task)
                )
                activity.runOnUiThread(AnimationStartRunnable(7, fragment, animation))
            }
        }

        /**
         * Starts the intent from the fragment after logging a fixed message and passing the intent
         * to BrandSafetyUtils.detectAdClick. A null intent is logged and then ignored.
         */
        @JvmStatic
        fun safedkFragmentStartActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivity(intent)
        }
    }

    /**
     * Shows the greeting share dialog on this fragment's child fragment manager; its result comes
     * back through ShareGreetResultListener.
     */
    fun showShareGreetDialog(type: Int, taskId: String) {
        val activity = activity ?: return
        val dialog = ShareGreetDialogFragment.newInstance(
            taskId,
            type,
            ShareGreetResultListener(this, activity, taskId)
        )
        dialog.show(childFragmentManager, "share_greet_dialog")
    }

    /**
     * Ends the preview animation. Unblocking and stopping the timer come first, so they happen
     * even when the fragment is detached or being removed. Only when it is still in place is the
     * finished bitmap put back and the renderer released; if the weakly held bitmap is gone, the
     * image is cleared.
     */
    fun stopPreviewAnimation() {
        isBlocking = false
        refreshPreview()
        timer?.cancel()
        timer?.purge()
        timer = null
        if (activity == null) {
            return
        }
        if (isRemoving) {
            return
        }
        ivPreviewAnimation.setImageBitmap(bitmapRef?.get())
        shareDialog?.release()
        shareDialog = null
    }

    /**
     * Posts PreviewStateRunnable to the UI thread; nothing is posted while the fragment has no
     * activity.
     */
    fun refreshPreview() {
        activity?.runOnUiThread(PreviewStateRunnable(this, 14))
    }

    /**
     * Tears down what playback and export hold. Clearing isDownloading stops a running encode at
     * its next frame check; the timer and renderer are stopped, both subscriptions disposed and
     * the finished bitmap recycled. ivPreviewAnimation is checked because onCreate can close the
     * dialog before any view is bound.
     */
    override fun onDestroy() {
        super.onDestroy()
        isBlocking = false
        refreshPreview()
        timer?.cancel()
        timer?.purge()
        timer = null
        isDownloading = false
        if (this::ivPreviewAnimation.isInitialized) {
            ivPreviewAnimation.setImageBitmap(null)
        }
        shareDialog?.release()
        shareDialog = null
        videoDisposable?.dispose()
        shareDisposable?.dispose()
        // loadFinishedPreview puts the same bitmap in both fields, so both are dropped once it is
        // recycled.
        bitmapRef?.get()?.recycle()
        bitmapRef = null
        finishedBitmap = null
        // Removes the listener that onActivityCreated installed on the activity's decor view,
        // which belongs to the activity rather than to this dialog.
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
    }

    /**
     * Destroys the ad loaders, then refreshes or reloads every cached task list in TaskDataCenter
     * that holds this task. Recommend and hot lists are reset whatever the id is. Without an id,
     * only the loaders are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        nativeAdLoader.destroy()
        interstitialAdLoader.destroy()
        rewardAdLoader.destroy()
        bannerAdLoader.destroy()
        exitAdLoader.destroy()

        val id = arguments?.getString("extra_id")
        if (id.isNullOrEmpty()) {
            return
        }
        // Daily and level lists use reload(false); event, album, series and topic lists use
        // refresh(true); the other keyed maps use refresh(false).
        for (value in TaskDataCenter.themeTaskLists.values) {
            if (value.containsTask(id)) {
                value.refresh(false)
            }
        }
        for (value in TaskDataCenter.categoryTaskLists.values) {
            if (value.containsTask(id)) {
                value.refresh(false)
            }
        }
        for (value in TaskDataCenter.collectionTaskLists.values) {
            if (value.containsTask(id)) {
                value.refresh(false)
            }
        }
        for (value in TaskDataCenter.dailyTaskLists.values) {
            if (value.containsTask(id)) {
                value.reload(false)
            }
        }
        for (value in TaskDataCenter.moduleTaskLists.values) {
            if (value.containsTask(id)) {
                value.refresh(false)
            }
        }
        for (value in TaskDataCenter.levelTaskLists.values) {
            if (value.containsTask(id)) {
                value.reload(false)
            }
        }
        for (value in TaskDataCenter.eventTaskLists.values) {
            if (value.containsTask(id)) {
                value.refresh(true)
            }
        }
        for (value in TaskDataCenter.albumTaskLists.values) {
            if (value.containsTask(id)) {
                value.refresh(true)
            }
        }
        for (value in TaskDataCenter.seriesTaskLists.values) {
            if (value.containsTask(id)) {
                value.refresh(true)
            }
        }
        for (value in TaskDataCenter.topicTaskLists.values) {
            if (value.containsTask(id)) {
                value.refresh(true)
            }
        }
        // Each single list sits behind a Lazy and is checked only when already initialized, since
        // reading it otherwise would create it.
        if (TaskDataCenter.myWorksLazy.isInitialized() && TaskDataCenter.myWorks.containsTask(id)) {
            TaskDataCenter.myWorks.refresh()
        }
        if (TaskDataCenter.finishedWorksLazy.isInitialized() && TaskDataCenter.finishedWorks.containsTask(id)) {
            TaskDataCenter.finishedWorks.refresh()
        }
        if (TaskDataCenter.unfinishedWorksLazy.isInitialized() && TaskDataCenter.unfinishedWorks.containsTask(id)) {
            TaskDataCenter.unfinishedWorks.refresh()
        }
        if (TaskDataCenter.recentWorksLazy.isInitialized() && TaskDataCenter.recentWorks.containsTask(id)) {
            TaskDataCenter.recentWorks.refresh()
        }
        if (TaskDataCenter.dailyTasksLazy.isInitialized() && TaskDataCenter.dailyTasks.containsTask(id)) {
            TaskDataCenter.dailyTasks.refresh(false)
        }
        if (TaskDataCenter.wallpaperTasksLazy.isInitialized() && TaskDataCenter.wallpaperTasks.containsTask(id)) {
            TaskDataCenter.wallpaperTasks.refresh()
        }
        if (TaskDataCenter.liveWallpaperTasksLazy.isInitialized() && TaskDataCenter.liveWallpaperTasks.containsTask(id)) {
            TaskDataCenter.liveWallpaperTasks.refresh()
        }
        for (value in TaskDataCenter.moduleTaskLists.values) {
            if (value.containsTask(id)) {
                value.refresh(false)
            }
        }
        if (TaskDataCenter.questTasksLazy.isInitialized() && TaskDataCenter.questTasks.containsTask(id)) {
            TaskDataCenter.questTasks.reload(false)
        }

        // When the greeting-card task is this task, it is updated with an empty string and true.
        val greetingCardTask = TaskDataCenter.greetingCardTask
        if (greetingCardTask.isTask(id)) {
            greetingCardTask.update("", true)
        }
        TaskDataCenter.recommendTasks.reset()
        TaskDataCenter.hotTasks.reset()
    }

    /**
     * Besides dismissing, this hides the progress view, restores the greeting-card controls,
     * deletes the encoded video and unblocks the preview. hideLoading reads the lateinit
     * progressView, which is why the early exits call the base version instead.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        hideLoading()
        deleteVideoFile()
        isBlocking = false
        refreshPreview()
    }

    /**
     * Runs pendingAction, first showing an interstitial when this dialog still allows one,
     * interstitials are enabled and the loader permits showing. If an ad is allowed but not loaded
     * yet, the action runs at once. After each run pendingAction goes back to an empty lambda, so
     * a second call cannot repeat the same save.
     */
    fun showAdThenRunPending() {
        val activity = activity ?: return
        val callback = object : AdCallbacks.OnAdClosedListener {
            // After the ad closes, no further interstitial is shown from this dialog and the
            // pending action runs. Native and interstitial ads then load again while an activity
            // is attached.
            override fun onAdClosed() {
                shouldShowInterstitial = false
                pendingAction.invoke()
                pendingAction = {}
                val currentActivity = this@TaskDetailDialogFragment.activity
                if (currentActivity != null) {
                    nativeAdLoader.load(currentActivity, null)
                    interstitialAdLoader.load(currentActivity, null)
                }
            }
        }
        if (shouldShowInterstitial && AdConfig.isInterstitialEnabled && interstitialAdLoader.canShow(true)) {
            if (interstitialAdLoader.isLoaded()) {
                interstitialAdLoader.show(activity, callback)
                EventTracker.logAdShow("download")
            } else {
                pendingAction.invoke()
                pendingAction = {}
            }
            return
        }
        pendingAction.invoke()
        pendingAction = {}
    }

    /**
     * Reopens the task for painting with the theme and module arguments that create stored, each
     * defaulting to an empty string. Jigsaw tasks and the lite UI go through their launchers
     * without closing this dialog. The full UI builds the intent from the cached brief, or from a
     * brief holding only the id when none is cached, and then dismisses.
     */
    fun continuePainting() {
        val activity = activity ?: return
        val task = task ?: return
        if (task.isJigsaw) {
            JigsawLauncher.start(activity, task.id, "my_works_continue")
            return
        }
        val themeKey = arguments?.getString("extra_theme_key") ?: ""
        val themeName = arguments?.getString("extra_theme_name") ?: ""
        val themeBrief = arguments?.getString("extra_theme_brief") ?: ""
        val themePreview = arguments?.getString("extra_theme_preivew") ?: ""
        val moduleKey = arguments?.getString("extra_module_key") ?: ""
        if (AppFlavor.isLiteUi()) {
            TaskLauncher.startTaskWithTheme(
                activity, task.id, "my_works_continue",
                themeKey, themeName, themeBrief, themePreview, moduleKey
            )
            return
        }
        val taskBrief = TaskDataCenter.findTaskBrief(task.id)
        val intent = PaintingTaskActivity.createIntentWithTheme(
            activity,
            taskBrief ?: PaintingTaskBrief(task.id),
            "my_works_continue",
            themeKey, themeName, themeBrief, themePreview, moduleKey
        )
        if (dailyDate.isNotEmpty()) {
            intent.putExtra("daily_date", dailyDate)
        }
        safedkFragmentStartActivity(this, intent)
        dismissAllowingStateLoss()
    }

    /**
     * Undoes showLoading. For greeting cards, the video controller returns (it stays gone on the
     * lite UI), the message becomes editable again and isPendingShow is cleared.
     */
    fun hideLoading() {
        progressView.visibility = View.GONE
        if (isGreetingCard) {
            if (AppFlavor.isLiteUi()) {
                ivVideoController?.visibility = View.GONE
            } else {
                ivVideoController?.visibility = View.VISIBLE
            }
            etLeaveMessage?.isEnabled = true
            if (isPendingShow) {
                isPendingShow = false
            }
        }
    }

    /**
     * Deletes the encoded video at VideoEncoder's path if the file exists; nothing happens without
     * an activity.
     */
    fun deleteVideoFile() {
        activity?.apply {
            val videoPath = VideoEncoder.getVideoPath(this)
            val savedFile = File(videoPath)
            if (savedFile.exists()) {
                savedFile.delete()
            }
        }
    }

    /**
     * Encodes the painting as an MP4 on an IO thread and shares it. Without storage permission it
     * asks with request code 1003, and onRequestPermissionsResult calls back in once the
     * permission is granted. A video still on disk from an earlier shared encode is shared again
     * without re-encoding.
     */
    fun downloadVideo() {
        val activity = activity ?: return
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        if (!PermissionUtils.hasPermissions(activity, permissions)) {
            EventTracker.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(activity, permissions, 1003)
            return
        }
        val videoPath = VideoEncoder.getVideoPath(activity)
        if (File(videoPath).exists() && isShareVideoPending) {
            shareVideo(videoPath)
            return
        }
        // Disables the video button until onSuccess or onError enables it again.
        isDownloading = true
        downloadProgressBar.visibility = View.VISIBLE
        tvDownloadVideo.isEnabled = false
        val source = object : SingleOnSubscribe<String> {
            override fun subscribe(emitter: SingleEmitter<String>) {
                val task = task ?: return
                // A separate renderer at a fixed size of 512, so encoding leaves the preview
                // animation's renderer alone.
                val renderer = PreviewRenderer(task, 512, isBlind())
                val encoder = VideoEncoder()
                try {
                    renderer.prepare(activity)
                    // The output aspect is height over width: a picture 1200 wide and 1600 high
                    // gives 1.333.
                    encoder.start(videoPath, task.getHeight().toFloat() / task.getWidth())
                    // The encode draws over the finished bitmap. If the weak reference has been
                    // cleared, the encoder and renderer are released and the Single fails, unless
                    // it is already disposed.
                    val bitmap = bitmapRef?.get()
                    if (bitmap == null) {
                        encoder.release()
                        renderer.release()
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("finishedBitmap is null"))
                        }
                        return
                    }
                    val executedSectionList = task.executedSectionList
                    // Sections, then 30 frames of the finished picture and 60 frames of the logo
                    val totalFrames = executedSectionList.size + 91
                    // This first frame is the extra one counted in totalFrames, but frame does not
                    // count it. With 200 sections totalFrames is 291: frame 100 sets the bar to
                    // 34, and the last value written is 289 * 100 / 291 = 99.
                    encoder.addFrame(bitmap)
                    var frame = 0
                    for (index in 0 until executedSectionList.size) {
                        // isDownloading doubles as the stop signal. Once it is cleared, the loop
                        // releases the encoder and renderer and returns without emitting.
                        if (!isDownloading) {
                            encoder.release()
                            renderer.release()
                            return
                        }
                        // Progress is written only when drawSection returns true, but frame
                        // advances for every section.
                        if (renderer.drawSection(encoder, executedSectionList[index], bitmap)) {
                            downloadProgressBar.progress = frame * 100 / totalFrames
                        }
                        frame++
                    }
                    for (index in 0 until 30) {
                        if (!isDownloading) {
                            encoder.release()
                            renderer.release()
                            return
                        }
                        downloadProgressBar.progress = frame * 100 / totalFrames
                        frame++
                        encoder.addFrame(bitmap)
                    }
                    // The closing logo is decoded in two passes. The bounds-only pass reads its
                    // width, and inSampleSize becomes that width divided by 512. A 1536-wide logo
                    // gives 3, which BitmapFactory rounds down to 2; a 400-wide logo gives 0,
                    // which BitmapFactory treats as 1.
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    options.inScaled = false
                    options.inJustDecodeBounds = true
                    options.inSampleSize = 1
                    if (!isDownloading) {
                        encoder.release()
                        renderer.release()
                        return
                    }
                    // Task type 1 uses the wallpaper logo, 2 the land logo, and any other type the
                    // default.
                    val logoRes = when (getTaskType()) {
                        1 -> R.drawable.video_finish_wallpaper
                        2 -> R.drawable.video_finish_land
                        else -> R.drawable.video_finish
                    }
                    BitmapFactory.decodeResource(resources, logoRes, options)
                    options.inSampleSize = options.outWidth / 512
                    options.inJustDecodeBounds = false
                    if (!isDownloading) {
                        encoder.release()
                        renderer.release()
                        return
                    }
                    val logo = BitmapFactory.decodeResource(resources, logoRes, options)
                    for (index in 0 until 60) {
                        if (!isDownloading) {
                            encoder.release()
                            renderer.release()
                            return
                        }
                        downloadProgressBar.progress = frame * 100 / totalFrames
                        frame++
                        encoder.addFrame(logo)
                    }
                    // The file is finished and the encoder released before onSuccess, so the
                    // observer shares a complete file.
                    encoder.finish(true)
                    encoder.release()
                    emitter.onSuccess(videoPath)
                    renderer.release()
                } catch (e: Exception) {
                    // The exception is reported, resources are released and the error is passed on
                    // unless the subscriber has already disposed.
                    CrashReporter.report(e)
                    encoder.release()
                    renderer.release()
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
        // Encodes on the IO scheduler and delivers the result on the main-thread scheduler, so the
        // observer can update views.
        Single.create(source).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(MainThreadScheduler.get())).subscribe(object : SingleObserver<String> {
            // On failure, the bar is hidden, loading ends, the button is enabled again and a
            // failure event is logged.
            override fun onError(e: Throwable) {
                LogUtils.log(TAG, "video error $e")
                isDownloading = false
                downloadProgressBar.visibility = View.GONE
                hideLoading()
                tvDownloadVideo.isEnabled = true
                EventTracker.logEvent(Bundle().apply {
                    putString("type", "Share video failed")
                }, "ErrorMessage_onCreate")
            }

            override fun onSubscribe(d: Disposable) {
                videoDisposable = d
            }

            // Marks the video as shared, so onPause keeps the file and later calls reuse it.
            override fun onSuccess(t: String) {
                isShareVideoPending = true
                hideLoading()
                shareVideo(t)
                tvDownloadVideo.isEnabled = true
            }
        })
    }

    /**
     * Saves the finished image. After the storage check (request code 1001), loading is shown with
     * greeting-card controls locked, and TaskDetailSaveImageAction becomes the pending action.
     * When no interstitial is due, it runs here and is cleared, so the later showAdThenRunPending
     * only runs the empty lambda; otherwise it runs after the ad.
     */
    fun showPreview() {
        val activity = activity ?: return
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        if (!PermissionUtils.hasPermissions(activity, permissions)) {
            EventTracker.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(activity, permissions, 1001)
            return
        }
        showLoading(true)
        val action = TaskDetailSaveImageAction(activity, this)
        pendingAction = action
        if (!shouldShowInterstitial) {
            action.invoke()
            pendingAction = {}
        }
        showAdThenRunPending()
    }

    /** Off the main thread: the finished picture's saved preview becomes the dialog's picture. */
    fun loadFinishedPreview(task: PaintingTask, activity: Activity) {
        // decodeFile returns null when the preview file does not exist or cannot be decoded, and
        // then nothing changes.
        val bitmap = android.graphics.BitmapFactory.decodeFile(PaintingTask.getPreviewPath(activity, task.id)) ?: return
        activity.runOnUiThread {
            finishedBitmap = bitmap
            bitmapRef = WeakReference(bitmap)
            // The image is set only while the view exists and the preview animation is not
            // drawing.
            if (view != null && !isBlocking) ivPreviewAnimation.setImageBitmap(bitmap)
        }
    }

    /** Off the main thread: whether the finished picture's animation is already saved. */
    fun prepareFinishedActions() {
        val activity = activity ?: return
        val task = task ?: return
        isDownloaded = java.io.File(PaintingTask.getAnimGif(activity, task.id)).exists()
    }

    /**
     * Same flow as showPreview, with TaskDetailSaveAnimationAction and request code 1004.
     * showLoading(false) leaves greeting-card controls unlocked.
     */
    fun showVideo() {
        val activity = activity ?: return
        val permissions = PermissionUtils.STORAGE_PERMISSIONS
        if (!PermissionUtils.hasPermissions(activity, permissions)) {
            EventTracker.logEvent("Permissions_show")
            ActivityCompat.requestPermissions(activity, permissions, 1004)
            return
        }
        showLoading(false)
        val action = TaskDetailSaveAnimationAction(activity, this)
        pendingAction = action
        if (!shouldShowInterstitial) {
            action.invoke()
            pendingAction = {}
        }
        showAdThenRunPending()
    }

    /**
     * Looks up the brief once and caches its taskType. When there is no brief, 0 is cached, so
     * later calls never look again. isWallpaperLayout, the video logo and the recommend adapter
     * all depend on this value.
     */
    fun getTaskType(): Int {
        if (taskTypeCache != -1) {
            return taskTypeCache
        }
        val id = arguments?.getString("extra_id") ?: ""
        val taskBrief = TaskDataCenter.findTaskBrief(id)
        taskTypeCache = taskBrief?.taskType ?: 0
        return taskTypeCache
    }

    /**
     * Builds event names with its callers: a done task gives MyWorks_ShareWindow_onClick, any
     * other status MyWorks_ContinueWindow_onClick, and a null task MyWorksempty_onClick.
     */
    fun getTrackSuffix(): String {
        val task = task ?: return "empty"
        return if (task.executeStatus == ExecuteStatus.Done) {
            "_ShareWindow"
        } else {
            "_ContinueWindow"
        }
    }

    /**
     * Caches the brief's blind value on the first call. Only 1 counts as blind; when there is no
     * brief, 0 is cached and the result is false.
     */
    public fun isBlind(): Boolean {
        if (blindCache == -1) {
            val id = arguments?.getString("extra_id") ?: ""
            val taskBrief = TaskDataCenter.findTaskBrief(id)
            blindCache = taskBrief?.blind ?: 0
        }
        return blindCache == 1
    }

    /**
     * On the lite UI the text download buttons are shown and the watermark is hidden. Other
     * flavors keep what the layout and the billing observers set.
     */
    fun updateWatermark() {
        if (AppFlavor.isLiteUi()) {
            tvDownloadVideo.visibility = View.VISIBLE
            tvDownloadImage.visibility = View.VISIBLE
            ivWaterMark.visibility = View.GONE
        }
    }

    /**
     * Installs SystemUiVisibilityListener on the decor view, and onDestroy removes it. Any
     * exception, such as requireActivity throwing while detached, is ignored, and the listener is
     * then not installed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            requireActivity().window.decorView.setOnSystemUiVisibilityChangeListener(
                SystemUiVisibilityListener(this)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Registers the host only when it implements ActivityCallFragmentListener. Otherwise listener
     * stays null and the ?. calls here and in onDismiss do nothing.
     */
    override fun onAttach(activity: Activity) {
        listener = activity as? ActivityCallFragmentListener
        listener?.setListener(this)
        super.onAttach(activity)
    }

    override fun closeDialogFragment() {
        dismissAllowingStateLoss()
    }

    /**
     * Picks the dialog style, starts ad loading and creates the view models whose observers feed
     * this fragment. The greeting-card decision made here chooses the layout in onCreateView,
     * which the lifecycle always runs afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A remote flag gives every task a full-screen transparent theme. Otherwise only wallpaper
        // tasks get AppTheme, and the rest keep the default style.
        val fullscreenDetailDialog: Boolean = RemoteFlags.fullscreenDetailDialog
        if (fullscreenDetailDialog) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
        } else if (isWallpaperLayout()) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme)
        }
        val id = arguments?.getString("extra_id")
        // Without a task id there is nothing to show, so the dialog closes before any view model
        // or view is created (this dialog's own dismiss also tidies views it does not have yet).
        if (id.isNullOrEmpty()) {
            super.dismissAllowingStateLoss()
            return
        }
        val activity = activity ?: return
        // Native and interstitial ads start loading early, so an interstitial can be ready for the
        // first save.
        this.activity?.let {
            nativeAdLoader.load(it, null)
            interstitialAdLoader.load(it, null)
        }
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        // A subscription hides the watermark. With the reward flavor, watermark removal does the
        // same, and isAdShown records the removal value.
        billingViewModel.subscribedData.observe(this) { subscribed: Boolean ->
            isSubscribed = subscribed
            if (subscribed) {
                ivWaterMark.visibility = View.GONE
            }
        }
        billingViewModel.watermarkRemovedData.observe(this) { removed: Boolean ->
            isAdShown = removed
            if (AppFlavor.isWatermarkRewardEnabled() && removed == true) {
                ivWaterMark.visibility = View.GONE
            }
        }
        briefModel = ViewModelProvider(this, TaskBriefViewModelFactory(activity.application, id))
            .get(TaskBriefViewModel::class.java)
        // brief is filled on an IO thread in a scope of its own, so it can still be null when the
        // views are built; the lines below look the brief up again directly.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            brief = TaskDataCenter.findTaskBrief(id)
        }
        viewModel = ViewModelProvider(this, TaskListViewModelFactory(activity.application))
            .get(TaskListViewModel::class.java)
        adViewModel = ViewModelProvider(this, AdViewModelFactory(activity.application))
            .get(AdViewModel::class.java)
        unlockViewModel = ViewModelProvider(this).get(UnlockViewModel::class.java)
        val unlockObserver = TaskDetailUnlockObserver(activity, this)
        unlockViewModel.getUnlockData().observe(this) { unlockObserver(it) }
        // The task model is keyed by the id through its factory, and TaskObserver receives each
        // task it publishes.
        model = ViewModelProvider(
            viewModelStore,
            PaintingTaskViewModelFactory(activity.application, id)
        ).get(PaintingTaskViewModel::class.java)
        model.getTask().observe(this, TaskObserver(4, activity, this))
        // Whether the cached brief's task is done. This sets the recommend event's "share" or
        // "continue" value and gates the greeting card.
        val isTaskCompleted =
            TaskDataCenter.findTaskBrief(id)?.executeStatus == ExecuteStatus.Done
        if (PaintingApplication.isRecommendListEnabled()) {
            recommendViewModel = ViewModelProvider(
                this,
                RecommendViewModelFactory(
                    activity.application,
                    "",
                    "recommend",
                    false
                )
            ).get(RecommendViewModel::class.java)
            RecommendViewModel.getRecommendList(id).observe(this, RecommendListObserver(this, 13))
            val bundle = Bundle()
            bundle.putString("from", if (isTaskCompleted) "share" else "continue")
            EventTracker.logEvent(bundle, "RecommendList_onCreate")
        }
        // A task is a greeting card only when it is done and its id equals the one stored under
        // the greeting-card preference key.
        isGreetingCard =
            if (isTaskCompleted) {
                val easterTaskId = PreferenceUtils.getString(
                    activity,
                    "pref2024EasterGreetingCardTaskId"
                )
                easterTaskId == id
            } else {
                false
            }
        // Removes any video left from a previous dialog before this one can encode.
        deleteVideoFile()
    }

    /**
     * Attaches DialogKeyListener to the dialog the base class creates.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener(DialogKeyListener(this@TaskDetailDialogFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Layout priority is wallpaper task, then greeting card, then recommend list, then the
        // plain layout. Calling isWallpaperLayout here also fills taskTypeCache, which
        // onViewCreated and the scroll listener read directly.
        val layoutId = if (isWallpaperLayout()) {
            R.layout.dialog_fragment_wallpaper_task_detail
        } else if (isGreetingCard) {
            R.layout.dialog_fragment_task_detail_greeting_card
        } else if (PaintingApplication.isRecommendListEnabled()) {
            R.layout.dialog_fragment_task_detail_with_recommend_list
        } else {
            R.layout.dialog_fragment_task_detail
        }
        return inflater.inflate(layoutId, container)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: run {
            return
        }
        // The daily date passed by create, or empty. openRecommendTask and continuePainting
        // forward it when it is not empty.
        dailyDate = arguments?.getString("daily_date").orEmpty()
        val id = arguments?.getString("extra_id")
        // Same guard as in onCreate, for a view created without an id.
        if (id.isNullOrEmpty()) {
            super.dismissAllowingStateLoss()
            return
        }
        view.setOnTouchListener(DialogTouchListener(activity, this))

        val ivClose = view.findViewById<AppCompatImageView>(R.id.iv_close)
        ivClose.setOnClickListener(DetailActionClickListener(this, 2))

        // With the reward flavor, tasks of type 2 get a 4:3 preview card. The container's
        // constraints are cloned, that one ratio is changed, and the set is applied back.
        if (AppFlavor.isWatermarkRewardEnabled()) {
            if (getTaskType() == 2) {
                clCardContainer = view.findViewById(R.id.cl_container)
                cardPreviewContainer = view.findViewById(R.id.card_preview_container)
                val container = clCardContainer
                if (container != null && cardPreviewContainer != null) {
                    val baseSet = ConstraintSet().also {
                        it.clone(container)
                    }
                    baseSet.getConstraint(cardPreviewContainer!!.id).layout.dimensionRatio = "4:3"
                    baseSet.applyTo(container)
                }
            }
        } else if (AppFlavor.isLiteUi()) {
            clCardContainer = view.findViewById(R.id.cl_container)
        }

        ivPreviewAnimation = view.findViewById(R.id.iv_preview_animation)
        lottiePreviewAnimation = view.findViewById(R.id.lottie_preview_animation)
        ivTagLabel = view.findViewById(R.id.iv_tag_label)
        ivWaterMark = view.findViewById(R.id.iv_watermark)

        // Watermark click handling goes in order: the remote flag first; then the click-enabled
        // flavor on non-wallpaper tasks; then the reward flavor, which also preloads a rewarded
        // ad. Each branch logs the watermark button as shown.
        val enableWaterMarkAD: Boolean = RemoteFlags.enableWaterMarkAD
        if (enableWaterMarkAD) {
            ivWaterMark.setOnClickListener(DetailActionClickListener(this, 3))
            EventTracker.logEvent("Continue_WaterMark_CloseButton_show")
        } else if (AppFlavor.isWatermarkClickEnabled() && !isWallpaperLayout()) {
            ivWaterMark.setOnClickListener(DetailOptionClickListener(this, 2))
            EventTracker.logEvent("Continue_WaterMark_CloseButton_show")
        } else if (AppFlavor.isWatermarkRewardEnabled()) {
            EventTracker.logEvent("Continue_WaterMark_CloseButton_show")
            ivWaterMark.setOnClickListener(DetailActivityClickListener(this, activity, 0))
            this.activity?.let {
                rewardAdLoader.load(it, null)
            }
        }
        ivVideoController = view.findViewById(R.id.iv_video_controller)
        ivVideoController?.setOnClickListener(VideoControllerClickListener(this, activity, id, 0))

        refreshPreview()

        clShare = view.findViewById(R.id.cl_share)
        ivShare = view.findViewById(R.id.iv_share)
        tvShare = view.findViewById(R.id.tv_share)
        clShare?.setOnClickListener(TaskIdClickListener(19, this, id))
        ivShare?.setOnClickListener(TaskIdActionListener(11, this, id))
        tvShare?.setOnClickListener(TaskIdViewClickListener(13, this, id))

        // Greeting-card views are looked up by resource name through getIdentifier. For other
        // tasks both fields stay null, and showLoading and hideLoading reach them through ?.
        // calls.
        if (isGreetingCard) {
            etLeaveMessage = view.findViewById(
                resources.getIdentifier(
                    "tv_leave_message",
                    "id",
                    activity.packageName
                )
            )
            clLeaveMessage = view.findViewById(
                resources.getIdentifier(
                    "tg_card",
                    "id",
                    activity.packageName
                )
            )
            // Keeps the greeting message within three lines
            etLeaveMessage?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
                override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {

                }
                // lastCount is the text length after the previous change, and lastModify is a
                // stack of lengths recorded when the text went past two lines. lastLength steps up
                // by 2 per push, and it gates pushing once it reaches 4.
                var lastLength = 0f
                var lastCount = 0
                var lastModify = ArrayDeque<Int>()
                override fun afterTextChanged(editable: Editable) {

                    val editText = etLeaveMessage ?: return
                    val layout = editText.layout ?: return

                    val lineCount: Int = layout.lineCount
                    val mLastCount: Int = lastCount
                    lastCount = editText.text?.length ?: 0
                    // Going past two lines with lastLength below 4 records the previous length. If
                    // the text reaches three lines at 40 characters, 39 is pushed and lastLength
                    // becomes 2.
                    if (lineCount > 2 && lastLength < 4f) {
                        lastLength += 2f
                        lastModify.push(mLastCount)
                    } else if (lineCount < 3) {
                        // Back under three lines, the top record is popped once the text is no
                        // longer than it, for instance after deleting back to 39 characters.
                        val text = editText.text
                        if (text != null) {
                            val length = text.length
                            if (lastModify.size > 0) {
                                if (lastModify.peek() >= length) {
                                    lastLength -= 2f
                                    lastModify.pop()
                                }
                            }
                        }
                    }
                    // Over three lines, the last character is removed. Deleting inside
                    // afterTextChanged calls this watcher again on the shorter text.
                    if (lineCount > 3) {
                        val text = editText.text
                        text?.delete(text.length - 1, text.length)
                    }
                }
            })
        }

        tvContinue = view.findViewById(R.id.tv_continue)
        tvContinue.setOnClickListener(DetailActivityClickListener(this, activity, 1))

        ivDownload = view.findViewById(R.id.iv_download)
        tvDownloadImage = view.findViewById(R.id.tv_download)
        ivDownload?.setOnClickListener(DetailActionClickListener(this, 0))
        tvDownloadImage.setOnClickListener(DetailOptionClickListener(this, 0))

        ivRestart = view.findViewById(R.id.iv_restart)
        tvRestart = view.findViewById(R.id.tv_restart)
        ivRestart?.setOnClickListener(DetailEditClickListener(this, 0))
        tvRestart.setOnClickListener(DetailMenuClickListener(this, 0))

        ivDownloadVideo = view.findViewById(R.id.iv_download_video)
        tvDownloadVideo = view.findViewById(R.id.tv_download_video)
        ivDownloadVideo?.setOnClickListener(DetailToolClickListener(this, 0))
        tvDownloadVideo.setOnClickListener(DetailActionClickListener(this, 1))

        ivDelete = view.findViewById(R.id.iv_delete)
        tvDelete = view.findViewById(R.id.tv_delete)
        ivDelete?.setOnClickListener(DetailOptionClickListener(this, 1))
        tvDelete.setOnClickListener(DetailEditClickListener(this, 1))

        ivSetAsWallpaper = view.findViewById(R.id.iv_set_as_wallpaper)
        tvSetAsWallpaper = view.findViewById(R.id.tv_set_as_wallpaper)
        ivSetAsWallpaper?.setOnClickListener(DetailMenuClickListener(this, 1))
        tvSetAsWallpaper?.setOnClickListener(DetailToolClickListener(this, 1))

        progressView = view.findViewById(R.id.progress_view)
        downloadProgressBar = view.findViewById(R.id.download_progress)

        // The recommend grid uses 4 columns on tablets and 2 elsewhere, and wallpaper tasks use
        // their own grid layout manager. taskTypeCache was already filled in onCreateView.
        val screenSpanCount = if (DeviceUtils.isTablet(activity)) 4 else 2
        val rvLayoutManager: GridLayoutManager = if (taskTypeCache == 1) {
            WallpaperRecommendListGridLayoutManager(activity, screenSpanCount)
        } else {
            GridLayoutManager(activity, screenSpanCount)
        }
        rvLayoutManager.orientation = RecyclerView.VERTICAL
        // Item 0 and header or footer positions span every column in both layouts, and outside the
        // wallpaper layout so does the last item. With 2 columns and 9 items, positions 0 and 8
        // span both columns, and the others take one column unless the adapter reports them as a
        // header or footer.
        rvLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (isWallpaperLayout()) {
                    if (position == 0 || recommendAdapter?.isHeaderOrFooter(position) == true) {
                        screenSpanCount
                    } else {
                        1
                    }
                } else {
                    if (position == 0 || recommendAdapter?.let { position == it.itemCount - 1 } == true || recommendAdapter?.isHeaderOrFooter(
                            position
                        ) == true
                    ) {
                        screenSpanCount
                    } else {
                        1
                    }
                }
            }
        }
        rvRecommendList = view.findViewById(R.id.rv_recommend_list)
        vWholeScreenMask = view.findViewById(R.id.v_whole_screen_mask)
        // The mask takes clicks through ConsumeClickListener while shown; the scroll listener
        // shows it whenever the wallpaper list is scrolled.
        vWholeScreenMask?.setOnClickListener(ConsumeClickListener(2))
        clWallpaperRecommendListHeader = view.findViewById(R.id.cl_wallpaper_recommend_list_header)
        clWallpaperRecommendListHeader?.visibility =
            if (PaintingApplication.isRecommendListEnabled()) View.VISIBLE else View.GONE
        vWallpaperScrollHelper = view.findViewById(R.id.v_wallpaper_scroll_helper)
        // Forwards drags on the helper view to the recommend list
        val gestureDetector =
            GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    rvRecommendList?.apply {
                        // Negated because a finger's fling velocity has the opposite sign to the
                        // direction RecyclerView.fling scrolls.
                        fling(0, -velocityY.roundToInt())
                    }
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    rvRecommendList?.apply {
                        // onScroll's distance is the previous position minus the current one,
                        // which already matches scrollBy's direction.
                        scrollBy(0, distanceY.roundToInt())
                    }
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            })
        vWallpaperScrollHelper?.setOnTouchListener(GestureTouchListener(gestureDetector, 1))
        // The adapter is built for this task's type and routes item clicks to
        // recommendClickListener.
        recommendAdapter = RecommendListAdapter(
            activity.applicationContext,
            getTaskType()
        ).apply {
            onItemClickListener = recommendClickListener
        }
        rvRecommendList?.apply {
            layoutManager = rvLayoutManager
            addItemDecoration(
                GridSpacingItemDecoration(
                    screenSpanCount,
                    resources.getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin)
                )
            )
            adapter = recommendAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only wallpaper tasks react. Any scroll away from the top hides the action
                    // buttons, lifts the header and shows the mask, and offset 0 restores them. A
                    // null task or status leaves everything as it is.
                    if (taskTypeCache == 1) {
                        val task = task ?: return
                        val executeStatus = task.executeStatus ?: return
                        val offset = recyclerView.computeVerticalScrollOffset()
                        val actionVisibility = if (offset > 0) View.GONE else View.VISIBLE
                        ivRestart?.visibility = actionVisibility
                        tvRestart.visibility = actionVisibility
                        ivDelete?.visibility = actionVisibility
                        tvDelete.visibility = actionVisibility
                        // Done tasks toggle the share, download, wallpaper and video actions. They
                        // toggle the watermark only when the remote flag is on, the user is not
                        // subscribed and there is no greeting card. Unfinished tasks toggle the
                        // continue button.
                        if (executeStatus == ExecuteStatus.Done) {
                            ivDownload?.visibility = actionVisibility
                            tvDownloadImage.visibility = actionVisibility
                            ivShare?.visibility = actionVisibility
                            tvShare?.visibility = actionVisibility
                            ivSetAsWallpaper?.visibility = actionVisibility
                            tvSetAsWallpaper?.visibility = actionVisibility
                            ivDownloadVideo?.visibility = actionVisibility
                            tvDownloadVideo.visibility = actionVisibility
                            val enableWaterMarkAD: Boolean = RemoteFlags.enableWaterMarkAD
                            if (enableWaterMarkAD && !billingViewModel.isSubscribed()) {
                                if (!hasGreetingCard) {
                                    ivWaterMark.visibility = actionVisibility
                                }
                            }
                        } else {
                            tvContinue.visibility = actionVisibility
                        }
                        // The header follows the scroll up to the screen height minus 220 dp. On a
                        // 2000 px screen at density 3 the limit is 2000 - 660 = 1340, so offset
                        // 500 moves it up 500 px and offset 1500 moves it up 1340.
                        val headerMaxTranslation = context.resources.displayMetrics.heightPixels -
                            DimensionUtils.dpToPx(220F).roundToInt()
                        clWallpaperRecommendListHeader?.translationY =
                            -(if (offset <= headerMaxTranslation) offset else headerMaxTranslation).toFloat()
                        clWallpaperRecommendListHeader?.isSelected = offset > 0
                        vWholeScreenMask?.visibility = if (offset > 0) View.VISIBLE else View.GONE
                    }
                }
            })
        }
        // AppBarOffsetListener receives the fragment and the task id; a layout without
        // R.id.app_bar skips this step.
        view.findViewById<AppBarLayout>(R.id.app_bar)?.addOnOffsetChangedListener(AppBarOffsetListener(this, id))
        view.findViewById<LottieAnimationView>(R.id.la_scroll_down)?.apply {
            // Dark and night styles both take their scroll-down images from the same dark asset
            // folder; other styles keep the default.
            if (AppFlavor.isDarkStyle()) {
                setImageAssetsFolder("finish_scroll_down_dark/")
            } else if (AppFlavor.isNightStyle()) {
                setImageAssetsFolder("finish_scroll_down_dark/")
            }
            setOnClickListener(ViewClickListener(view, 18))
        }
        if (FirebaseRemoteConfigManager.getInstance(activity).isContinuePromptEnabled()) {
            PromptHelper.show(activity, "continue")
        }
        updateWatermark()
    }

    fun isWallpaperLayout(): Boolean {
        return getTaskType() == 1
    }

    /**
     * The delete confirmation goes on the activity's fragment manager rather than this dialog's
     * child manager. Back and outside touches cannot cancel it, and TaskDetailDeleteAction runs on
     * confirm.
     */
    fun showDeleteConfirm() {
        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager
        DeleteConfirmDialogFragment().apply {
            isCancelable = false
            confirmListener = TaskDetailDeleteAction(activity, this@TaskDetailDialogFragment)
        }.show(fragmentManager, "delete_confirm")
    }

    /**
     * The lite UI always saves the image. Otherwise only done tasks act: the animation is saved
     * when its GIF exists, and the image otherwise. The click is logged whatever happened.
     */
    fun onDownloadClick() {
        task?.apply {
            if (AppFlavor.isLiteUi()) {
                showPreview()
            } else {
                if (executeStatus == ExecuteStatus.Done) {
                    if (isDownloaded) {
                        showVideo()
                    } else {
                        showPreview()
                    }
                }
            }
        }
        val prefix = "MyWorks"
        val suffix = "_onClick"
        EventTracker.logEvent(Bundle().apply {
            putString("button", "download")
        }, prefix + getTrackSuffix() + suffix)
    }

    /**
     * Starts an encode for a processing task on the lite UI, or for a done task elsewhere; other
     * states only log the click.
     */
    fun onVideoClick() {
        task?.apply {
            if (if (AppFlavor.isLiteUi()) {
                    executeStatus == ExecuteStatus.Processing
                } else {
                    executeStatus == ExecuteStatus.Done
                }
            ) {
                downloadVideo()
            }
        }
        val prefix = "MyWorks"
        val suffix = "_onClick"
        EventTracker.logEvent(Bundle().apply {
            putString("button", "video")
        }, prefix + getTrackSuffix() + suffix)
    }

    /**
     * On confirm, the model restarts the current task, and TaskDetailRestartCallback receives the
     * task, activity, fragment manager and fragment. The restart click is logged even when no task
     * is loaded, and Cancel does nothing.
     */
    fun showRestartConfirm() {
        val parentActivity = activity ?: return
        val fragmentManager = parentActivity.supportFragmentManager
        RestartConfirmDialogFragment().apply {
            isCancelable = false
            confirmListener = object :
                RestartConfirmDialogFragment.OnConfirmListener {
                override fun onConfirm() {
                    val fragment = this@TaskDetailDialogFragment
                    fragment.task?.let { currentTask ->
                        fragment.model.restartTask(
                            currentTask.id,
                            TaskDetailRestartCallback(currentTask, parentActivity, fragmentManager, fragment)
                        )
                    }

                    val prefix = "MyWorks"
                    val suffix = "_onClick"
                    EventTracker.logEvent(Bundle().apply {
                        putString("button", "restart")
                    }, prefix + fragment.getTrackSuffix() + suffix)
                }

                override fun onCancel() {}
            }
        }.show(fragmentManager, "restart_confirm")
    }

    /**
     * When the GIF exists, it is shared off the main thread through GifShareSource and
     * GifShareObserver, with greeting-card controls left unlocked. Otherwise the image is shared
     * through showShare.
     */
    fun onShareClick() {
        if (task != null) {
            if (isDownloaded) {
                val activity = activity
                if (activity != null) {
                    val task = task
                    if (task != null) {
                        showLoading(false)
                        val gifFile = PaintingTask.getAnimGif(activity, task.id)
                        Observable.create(GifShareSource(8, gifFile, activity, task)).subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.from(MainThreadScheduler.get())).subscribe(GifShareObserver(activity, this))
                    }
                }
            } else {
                showShare()
            }
        }
        val prefix = "MyWorks"
        val suffix = "_onClick"
        EventTracker.logEvent(Bundle().apply {
            putString("button", "share")
        }, prefix + getTrackSuffix() + suffix)
    }

    /**
     * When the GIF exists, the Lottie view is just shown. Otherwise the animation JSON is opened,
     * cached by Lottie under the task id, and its image assets are served by
     * AnimImageAssetDelegate for the task's image folder. The listeners take over once the
     * composition loads or fails; without a JSON file the view is hidden.
     */
    fun loadLottiePreview(taskId: String) {
        val activity = activity ?: return
        if (isDownloaded) {
            lottiePreviewAnimation.visibility = View.VISIBLE
            return
        }
        val file = File(PaintingTask.getAnimData(activity, taskId))
        val stream = try {
            FileInputStream(file)
        } catch (e: FileNotFoundException) {
            lottiePreviewAnimation.visibility = View.GONE
            return
        }
        val animImagesFolder = PaintingTask.getAnimImagesFolder(activity, taskId)
        lottiePreviewAnimation.setImageAssetDelegate(AnimImageAssetDelegate(animImagesFolder, 0))
        val compositionTask = LottieCompositionFactory.fromJsonInputStream(stream, taskId)
        compositionTask.addListener(LottieCompositionListener(this, animImagesFolder))
        compositionTask.addFailureListener(LottieFailureListener(this))
    }

    /**
     * ShareImageSource prepares the finished image on an IO thread, receiving the task type and a
     * shared ObjectRef, and TaskDetailShareObserver handles the result on the main scheduler.
     * Loading locks greeting-card controls.
     */
    fun showShare() {
        val activity = activity ?: return
        val task = task ?: return
        showLoading(true)
        val taskType = getTaskType()
        val result = Ref.ObjectRef<Any?>()
        val source = ShareImageSource(activity, result, this, taskType, task)
        Observable.create(source).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(MainThreadScheduler.get())).subscribe(TaskDetailShareObserver(activity, this))
    }

    /**
     * Shares the file through a FileProvider content URI under the app's authority, as video/mp4
     * in the system chooser. Nothing happens when ActivityUtils reports the activity not alive.
     */
    fun shareVideo(videoPath: String) {
        val activity = activity ?: return
        if (!ActivityUtils.isAlive(activity)) {
            return
        }
        val savedFile = File(videoPath)
        val videoUri = FileProvider.getUriForFile(
            activity, getFileProviderAuthority(activity), savedFile
        )
        ShareCompat.IntentBuilder(activity).also { builder ->
            builder.setStream(videoUri)
            builder.setType("video/mp4")
            builder.setChooserTitle("Share video...")
            builder.startChooser()
        }
    }

    fun setLoadingVisible(show: Boolean) {
        progressView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * With lockGreetingCard on a greeting card, the video controller is hidden and the message
     * disabled. isPendingShow is recorded when the watermark is visible or INVISIBLE, that is, not
     * GONE.
     */
    fun showLoading(lockGreetingCard: Boolean) {
        progressView.visibility = View.VISIBLE
        if (isGreetingCard && lockGreetingCard) {
            ivVideoController?.visibility = View.INVISIBLE
            etLeaveMessage?.isEnabled = false
            if (ivWaterMark.visibility != View.GONE) {
                isPendingShow = true
            }
        }
    }

    /**
     * Clears the registration made in onAttach.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.setListener(null)
    }

    /**
     * Only the first result is checked. A grant reruns the method that asked, which checks the
     * permission again, and a denial does nothing; code 1002 leads to showShare.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        val granted =
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        when (requestCode) {
            1001 -> {
                if (granted) {
                    showPreview()
                }
            }

            1002 -> {
                if (granted) {
                    showShare()
                }
            }

            1003 -> {
                if (granted) {
                    downloadVideo()
                }
            }

            1004 -> {
                if (granted) {
                    showVideo()
                }
            }
        }
    }

    /**
     * Marks all five ad loaders resumed; onPause clears the flag again.
     */
    override fun onResume() {
        super.onResume()
        nativeAdLoader.isResumed = true
        interstitialAdLoader.isResumed = true
        rewardAdLoader.isResumed = true
        bannerAdLoader.isResumed = true
        exitAdLoader.isResumed = true
    }

    override fun onPause() {
        super.onPause()
        nativeAdLoader.isResumed = false
        interstitialAdLoader.isResumed = false
        rewardAdLoader.isResumed = false
        bannerAdLoader.isResumed = false
        exitAdLoader.isResumed = false
        // Once an encoded video has been handed to the share chooser, the file is kept across
        // pauses so the receiving app can still read it. Otherwise it is removed when the
        // dialog pauses, unless an encode is still writing it.
        if (!isShareVideoPending && !isDownloading) {
            deleteVideoFile()
        }
        // Like onDestroy, this runs without views when the id was missing.
        if (!this::downloadProgressBar.isInitialized) {
            return
        }
        downloadProgressBar.visibility = View.GONE
        downloadProgressBar.progress = 0
        tvDownloadVideo.isEnabled = true
    }
}
