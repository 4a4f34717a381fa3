/*
 * Runs one of thirty deferred actions, chosen by caseId, on a single target object that each
 * branch casts to the type it expects; if caseId and the target's type don't match, run() throws
 * ClassCastException. Cases 3 to 15 drive app screens: hint guide animation, hiding collect or
 * loading animations, filling the task detail dialog, rotating a banner container and retrying a
 * rewarded ad. The other cases pass the target to entry points on bundled ad and analytics SDK
 * classes. Most branches touch views, so run() must execute on the main thread.
 */
package com.ixvonix.lib

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.coloring.games.paint.by.number.magic.color.R
import com.mobilefuse.sdk.MobileFuseRewardedAd
import com.mobilefuse.sdk.mraid.MraidAdRenderer
import com.mobilefuse.sdk.vast.VastAdRenderer
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.activity.ThemeDetailActivity
import com.norsalix.art.activity.fragment.HighlightImageDialog
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.activity.fragment.PromotionDialogFragment
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.LoadingAnimationItem
import com.norsalix.art.model.PaintingTask
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics
import com.smaato.sdk.banner.viewmodel.BannerViewModel
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl
import com.smaato.sdk.core.openmeasurement.OMImageViewabilityTracker
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.`BaseFullscreenAd$play$2`
import com.vungle.ads.NativeAd
import com.vungle.ads.`NativeAd$adPlayCallback$1`
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import com.vungle.ads.internal.VungleInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

// Runs one of several deferred actions on [target], selected by [caseId].
class SwitchRunnable(val target: Any, val caseId: Int) : Runnable {
    /**
     * caseId is read on every run, and any value without its own branch, such as 29 or a negative
     * number, falls through to the final else branch.
     */
    override fun run() {
        when (caseId) {
            // Cases 0 to 2, and most cases from 16 on, only cast the target and hand it to a
            // static helper on the named class; no other work happens here.
            0 -> MobileFuseRewardedAd.b(target as MobileFuseRewardedAd)
            1 -> MraidAdRenderer.h(target as MraidAdRenderer)
            2 -> VastAdRenderer.e(target as VastAdRenderer)
            3 -> {
                val activity = target as PaintingTaskActivity
                // The hint guide appears only when all three hold: the guide target view is not
                // visible (a null view counts as not visible), the paint guide has already been
                // shown, and the hint guide has not. Both preference reads default to true, so a
                // missing hint key counts as already shown and the guide is skipped.
                if (activity.guideTargetView?.visibility != View.VISIBLE &&
                    Prefs.getBoolean(activity, "prefPaintGuideShown", true) &&
                    !Prefs.getBoolean(activity, "prefHintGuideShown", true)
                ) {
                    // The flag is written before anything is inflated, so a later run of this case
                    // fails the check above and does not build the guide again.
                    Prefs.putBoolean(activity, "prefHintGuideShown", true)
                    GuideHelper.onDataChanged(activity, "type_shared_preference")
                    // This state object is handed only to HintGuideListener and is not stored on
                    // the activity.
                    val hintGuideState = HintGuideState()
                    activity.hintGuideView = activity.stubHintGuide.inflate()
                    activity.hintAnimator =
                        ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)
                    activity.hintAnimator?.addUpdateListener(AnimationUpdateListener(activity, 2))
                    activity.hintAnimator?.addListener(HintGuideListener(activity, hintGuideState))
                    activity.hintAnimator?.repeatCount = 3
                    activity.hintAnimator?.duration = 500L
                    activity.hintAnimator?.start()
                    Analytics.logEvent(Analytics.appContext, "PaintingTaskActivity_HintGuide_onCreate")
                }
            }
            4 -> {
                val activity = target as PaintingTaskListActivity
                // The collect animation is hidden first and then cancelled, so it is no longer
                // visible once the cancel completes.
                activity.collectAnimation.setVisibility(View.GONE)
                activity.collectAnimation.cancelAnimation()
            }
            5 -> {
                val activity = target as TaskFinishedWithRecommendListActivity
                // Lite UI always hides the video control. Otherwise tablets keep its space but
                // leave it invisible, while phones show it.
                if (AppFlavor.isLiteUi()) {
                    activity.videoControllerImage?.setVisibility(View.GONE)
                } else {
                    activity.videoControllerImage?.setVisibility(if (DeviceUtils.isTablet(activity)) View.INVISIBLE else View.VISIBLE)
                    // The icon matches the current playback state: a suspend icon while animating,
                    // a replay icon once playback has stopped.
                    if (activity.isAnimating) {
                        activity.videoControllerImage?.setImageResource(R.drawable.ic_suspend)
                    } else {
                        activity.videoControllerImage?.setImageResource(R.drawable.ic_replay)
                    }
                }
            }
            6 -> ThemeDetailActivity.refreshVisibleRange(target as ThemeDetailActivity)
            7 -> {
                val fragment = target as HighlightImageDialog
                fragment.collectView.setVisibility(View.GONE)
                fragment.collectView.cancelAnimation()
            }
            8 -> {
                val fragment = target as PaintingTaskListFragment
                // loadTaskList runs in the fragment's lifecycleScope, which is cancelled when the
                // fragment is destroyed, so a late run cannot keep loading into a dead fragment.
                fragment.lifecycleScope.launch {
                    fragment.loadTaskList()
                }
            }
            9 -> {
                val fragment = target as PromotionDialogFragment
                fragment.tvAddingDiamondView.setVisibility(View.GONE)
            }
            10 -> {
                val fragment = target as TaskDetailDialogFragment
                // If the fragment is detached (activity is null) or has no task, this whole case
                // does nothing.
                val activity = fragment.activity
                if (activity != null) {
                    val task = fragment.task
                    if (task != null) {
                        val isDone = task.executeStatus == ExecuteStatus.Done
                        // Image source by status: None uses the contour image, Processing prefers
                        // an existing saved preview and falls back to the contour image, and every
                        // other status, including Done, yields null because finished work loads
                        // its own preview below.
                        val contourImagePath: String? = when (task.executeStatus) {
                            ExecuteStatus.None -> PaintingTask.getContourImagePath(activity, task.id)
                            ExecuteStatus.Processing -> {
                                // Prefer the saved preview; fall back to the contour image
                                val previewPath = PaintingTask.getPreviewPath(activity, task.id)
                                if (!TextUtils.isEmpty(previewPath) && FileUtils.exists(previewPath)) {
                                    previewPath
                                } else {
                                    PaintingTask.getContourImagePath(activity, task.id)
                                }
                            }
                            else -> null
                        }
                        // A finished task loads its preview on the IO dispatcher in a new scope
                        // that is not tied to the fragment's lifecycle.
                        if (isDone) {
                            CoroutineScope(Job()).launch(Dispatchers.IO) {
                                fragment.loadFinishedPreview(task, activity)
                            }
                        } else if (contourImagePath != null &&
                            !TextUtils.isEmpty(contourImagePath) && FileUtils.exists(contourImagePath)
                        ) {
                            // Glide.with rejects a destroyed activity, so the image load is
                            // skipped when the activity is gone, but the Lottie preview below
                            // still loads.
                            if (ActivityUtils.isAlive(activity)) {
                                // Both the memory cache and the disk cache are bypassed, so a file
                                // rewritten at the same path is read fresh instead of from an old
                                // cached copy.
                                Glide.with(activity)
                                    .load(contourImagePath)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(fragment.ivPreviewAnimation)
                            }
                            fragment.loadLottiePreview(task.id)
                        } else {
                            // When there is no usable local file, the task's brief supplies the
                            // preview, center-cropped into the same image view.
                            val brief = TaskDataCenter.findTaskBrief(task.id)
                            if (brief != null && ActivityUtils.isAlive(activity)) {
                                val preview = brief.getPreview(false, true)
                                Glide.with(activity)
                                    .load(preview)
                                    .centerCrop()
                                    .into(fragment.ivPreviewAnimation)
                            }
                            fragment.loadLottiePreview(task.id)
                        }
                        // Download, share, wallpaper and video actions appear only for finished
                        // work; restart and delete below are always shown.
                        fragment.ivDownload?.setVisibility(if (isDone) View.VISIBLE else View.GONE)
                        fragment.tvDownloadImage.setVisibility(if (isDone) View.VISIBLE else View.GONE)
                        fragment.ivShare?.setVisibility(if (isDone) View.VISIBLE else View.GONE)
                        fragment.tvShare?.setVisibility(if (isDone) View.VISIBLE else View.GONE)
                        fragment.ivSetAsWallpaper?.setVisibility(if (isDone) View.VISIBLE else View.GONE)
                        fragment.tvSetAsWallpaper?.setVisibility(if (isDone) View.VISIBLE else View.GONE)
                        fragment.ivDownloadVideo?.setVisibility(if (isDone) View.VISIBLE else View.GONE)
                        fragment.tvDownloadVideo.setVisibility(if (isDone) View.VISIBLE else View.GONE)
                        fragment.ivRestart?.setVisibility(View.VISIBLE)
                        fragment.tvRestart.setVisibility(View.VISIBLE)
                        fragment.ivDelete?.setVisibility(View.VISIBLE)
                        fragment.tvDelete.setVisibility(View.VISIBLE)
                        // On phones with the wallpaper layout, restart sits 170 dp from the bottom
                        // when done and 214 dp otherwise; at density 2.0 that is 340 px versus 428
                        // px.
                        if (fragment.isWallpaperLayout() && !DeviceUtils.isTablet(activity)) {
                            val params = fragment.tvRestart.layoutParams as ViewGroup.MarginLayoutParams
                            params.bottomMargin = DisplayUtils.dpToPx(if (isDone) 170.0f else 214.0f).roundToInt()
                            fragment.tvRestart.layoutParams = params
                        }
                        // Watermark rules for finished work without a greeting card, checked in
                        // order: the remote ad flag shows it unless an ad is showing; the
                        // click-enabled flavor outside the wallpaper layout does the same; if
                        // reward is disabled or this is the wallpaper layout it is GONE; otherwise
                        // it is VISIBLE when no ad is shown, pending or downloading, and INVISIBLE
                        // (space kept) while one of those is active. Unfinished work, or work with
                        // a greeting card, always gets GONE.
                        fragment.ivWaterMark.setVisibility(
                            if (isDone && !fragment.hasGreetingCard) {
                                if (RemoteFlags.enableWaterMarkAD) {
                                    if (fragment.isAdShown) View.GONE else View.VISIBLE
                                } else if (AppFlavor.isWatermarkClickEnabled() && !fragment.isWallpaperLayout()) {
                                    if (fragment.isAdShown) View.GONE else View.VISIBLE
                                } else if (!AppFlavor.isWatermarkRewardEnabled() || fragment.isWallpaperLayout()) {
                                    View.GONE
                                } else if (!fragment.isAdShown && !fragment.isPendingShow && !fragment.isDownloading) {
                                    View.VISIBLE
                                } else {
                                    View.INVISIBLE
                                }
                            } else {
                                View.GONE
                            }
                        )
                        // This finished-work block sets the share and download views visible once
                        // more, and shows the wallpaper actions only in the wallpaper layout.
                        if (isDone) {
                            fragment.ivShare?.setVisibility(View.VISIBLE)
                            fragment.tvShare?.setVisibility(View.VISIBLE)
                            fragment.clShare?.setVisibility(View.VISIBLE)
                            fragment.ivDownload?.setVisibility(View.VISIBLE)
                            fragment.tvDownloadImage.setVisibility(View.VISIBLE)
                            if (fragment.isWallpaperLayout()) {
                                fragment.ivSetAsWallpaper?.setVisibility(View.VISIBLE)
                                fragment.tvSetAsWallpaper?.setVisibility(View.VISIBLE)
                            }
                            // In lite UI this replaces the watermark decision above: a
                            // subscription or an ad being shown hides the watermark, and anything
                            // else shows it.
                            if (AppFlavor.isLiteUi()) {
                                if (AppFlavor.isWatermarkRewardEnabled()) {
                                    fragment.ivTagLabel?.setVisibility(View.VISIBLE)
                                }
                                if (!fragment.billingViewModel.isSubscribed() && !fragment.isAdShown) {
                                    fragment.ivWaterMark.setVisibility(View.VISIBLE)
                                } else {
                                    fragment.ivWaterMark.setVisibility(View.GONE)
                                }
                            }
                            val finishedBadge = fragment.ivTagLabel
                            if (finishedBadge != null) {
                                fragment.task!!
                                finishedBadge.setImageResource(0)
                            }
                            // Finished-work actions are prepared on the IO dispatcher in a scope
                            // that does not belong to the fragment.
                            CoroutineScope(Job()).launch(Dispatchers.IO) {
                                fragment.prepareFinishedActions()
                            }
                        } else {
                            // For unfinished work on a phone with the fullscreen dialog flag and
                            // no wallpaper layout, restart gets a top margin of 79 dp on long
                            // screens and 43 dp otherwise. Params that are not ConstraintLayout
                            // params are left unchanged.
                            fragment.tvContinue.setVisibility(View.VISIBLE)
                            if (RemoteFlags.fullscreenDetailDialog && !fragment.isWallpaperLayout() && !DeviceUtils.isTablet(activity)) {
                                val layoutParams = fragment.tvRestart.layoutParams
                                if (DeviceUtils.isLongScreen(activity)) {
                                    val params = layoutParams as? ConstraintLayout.LayoutParams
                                    params?.setMargins(0, DisplayUtils.dpToPx(79.0f).toInt(), 0, 0)
                                } else {
                                    val params = layoutParams as? ConstraintLayout.LayoutParams
                                    params?.setMargins(0, DisplayUtils.dpToPx(43.0f).toInt(), 0, 0)
                                }
                                // Assigning layoutParams again makes the view request a new
                                // layout, so the margin change takes effect.
                                fragment.tvRestart.layoutParams = layoutParams
                            }
                        }
                        // The watermark update runs after every visibility choice above.
                        fragment.updateWatermark()
                        // The event name includes sourceFrom; for example, a value of Home logs
                        // MyWorksHome_show.
                        Analytics.logEvent(Analytics.appContext, "MyWorks${fragment.sourceFrom}_show")
                    }
                }
            }
            11 -> {
                val bannerAdView = target as LinearLayout
                // The banner is given the parent's dimensions swapped and then turned 90 degrees
                // about its top-left corner. Example: in a 1080×300 parent the banner becomes 300
                // wide and 1080 tall; rotation moves it to x −1080..0, and translationX 1080
                // shifts it back over the parent's 1080×300 area.
                val layoutParams = bannerAdView.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = (bannerAdView.parent as ViewGroup).width
                layoutParams.width = (bannerAdView.parent as ViewGroup).height
                bannerAdView.layoutParams = layoutParams
                bannerAdView.pivotX = 0.0f
                bannerAdView.pivotY = 0.0f
                bannerAdView.rotation = 90.0f
                bannerAdView.translationX = layoutParams.height.toFloat()
            }
            12 -> {
                val rewardedAdHelper = target as RewardedAdHelper
                try {
                    // The ad is shown only while its activity is still set. An
                    // IllegalArgumentException from showing is reported instead of crashing the
                    // posted runnable.
                    if (rewardedAdHelper.rewardedAd.activity != null) {
                        rewardedAdHelper.showRewardedAd()
                    }
                } catch (e: IllegalArgumentException) {
                    ErrorReporter.report(e)
                }
            }
            13 -> {
                val loadingAnimationItem = target as LoadingAnimationItem
                // The flag is set before the listener runs so the listener already sees true.
                // Clearing the listener afterwards makes it fire at most once.
                loadingAnimationItem.canHideLoading = true
                loadingAnimationItem.hideLoadingListener?.invoke()
                loadingAnimationItem.hideLoadingListener = null
            }
            14 -> {
                val pulseController = target as PulseController
                // A run posted after the controller was stopped does nothing, so a stopped pulse
                // is not restarted.
                if (!pulseController.isStopped) {
                    pulseController.animator.start()
                }
            }
            15 -> {
                val holder = target as ProgressOverlay.Holder
                // The loading view is hidden and its animator cancelled together, so neither is
                // left running without the other.
                holder.loadingView.setVisibility(View.GONE)
                holder.loadingAnimator.cancel()
            }
            16 -> POBCrashAnalytics.POBCrashReporterListenerImpl.d(target as POBCrashAnalytics.POBCrashReporterListenerImpl)
            17 -> BannerViewModel.k(target as BannerViewModel)
            18 -> AppBackgroundAwareHandler.b(target as AppBackgroundAwareHandler)
            19 -> VersionBasedDnsResourceCache.b(target as VersionBasedDnsResourceCache)
            // Cases 20 and 23 call an instance method on the target instead of a static helper.
            20 -> (target as LocationAwareLgpdImpl).checkConsentCountry()
            // This case casts the target to a plain View, not to the tracker class.
            21 -> OMImageViewabilityTracker.a(target as View)
            22 -> OMWebViewViewabilityTracker.a(target as OMWebViewViewabilityTracker)
            23 -> (target as RewardedCsmAdLoader).loadAd()
            24 -> VastElementView.b(target as VastElementView)
            25 -> BiddingBaseManager.a(target as BiddingBaseManager)
            26 -> `BaseFullscreenAd$play$2`.g(target as BaseFullscreenAd)
            27 -> `NativeAd$adPlayCallback$1`.e(target as NativeAd)
            28 -> `BannerAdImpl$adPlayCallback$1`.f(target as BannerAdImpl)
            else -> VungleInitializer.c(target as VungleInitializer)
        }
    }
}
