package com.ixvonix.lib

import android.app.Activity
import android.app.WallpaperManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.LottieListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.coloring.games.paint.by.number.magic.color.R
import com.google.android.material.appbar.AppBarLayout
import com.norsalix.art.activity.fragment.RemoveMarkDialogFragment
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import android.graphics.BitmapFactory
import android.widget.Toast
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

// The task detail dialog's listeners. The case-numbered ones take the code the dialog passes
// (only the codes it passes are handled).

/** Close (2), save picture (0), save video (1), watermark (3). */
class DetailActionClickListener(private val fragment: TaskDetailDialogFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0 -> fragment.onDownloadClick()
            1 -> fragment.onVideoClick()
            2 -> fragment.dismissAllowingStateLoss()
            3 -> TaskDetailActions.removeWatermarkByAd(fragment)
            else -> throw IllegalArgumentException("DetailActionClickListener code $code")
        }
    }
}

/** Save picture (0), delete (1), watermark (2). */
class DetailOptionClickListener(private val fragment: TaskDetailDialogFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0 -> fragment.onDownloadClick()
            1 -> fragment.showDeleteConfirm()
            2 -> TaskDetailActions.removeWatermarkByAd(fragment)
            else -> throw IllegalArgumentException("DetailOptionClickListener code $code")
        }
    }
}

/** Watermark by reward ad (0), continue painting (1). */
class DetailActivityClickListener(
    private val fragment: TaskDetailDialogFragment, private val activity: FragmentActivity, private val code: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0 -> TaskDetailActions.removeWatermarkByAd(fragment)
            1 -> fragment.continuePainting()
            else -> throw IllegalArgumentException("DetailActivityClickListener code $code")
        }
    }
}

/** Restart (0), delete (1). */
class DetailEditClickListener(private val fragment: TaskDetailDialogFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0 -> fragment.showRestartConfirm()
            1 -> fragment.showDeleteConfirm()
            else -> throw IllegalArgumentException("DetailEditClickListener code $code")
        }
    }
}

/** Restart (0), set as wallpaper (1). */
class DetailMenuClickListener(private val fragment: TaskDetailDialogFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0 -> fragment.showRestartConfirm()
            1 -> TaskDetailActions.setAsWallpaper(fragment)
            else -> throw IllegalArgumentException("DetailMenuClickListener code $code")
        }
    }
}

/** Save video (0), set as wallpaper (1). */
class DetailToolClickListener(private val fragment: TaskDetailDialogFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0 -> fragment.onVideoClick()
            1 -> TaskDetailActions.setAsWallpaper(fragment)
            else -> throw IllegalArgumentException("DetailToolClickListener code $code")
        }
    }
}

/** Share buttons of the task detail dialog (codes 19, 11, 13 all share). */
class TaskIdClickListener(private val code: Int, private val fragment: TaskDetailDialogFragment, private val taskId: String) :
    View.OnClickListener {
    override fun onClick(view: View) = fragment.onShareClick()
}

class TaskIdActionListener(private val code: Int, private val fragment: TaskDetailDialogFragment, private val taskId: String) :
    View.OnClickListener {
    override fun onClick(view: View) = fragment.onShareClick()
}

class TaskIdViewClickListener(private val code: Int, private val fragment: TaskDetailDialogFragment, private val taskId: String) :
    View.OnClickListener {
    override fun onClick(view: View) = fragment.onShareClick()
}

/** Plays the painting replay, or stops it while it plays. */
class VideoControllerClickListener(
    private val fragment: TaskDetailDialogFragment, private val activity: FragmentActivity, private val taskId: String, private val code: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.isBlocking) {
            fragment.stopPreviewAnimation()
        } else {
            fragment.position = 0
            TaskDetailDialogFragment.playPreviewAnimation(fragment, fragment.task)
        }
    }
}

/** Code 18: scrolls the dialog's scroll view (found above view) down by a screen. */
class ViewClickListener(private val view: View, private val code: Int) : View.OnClickListener {
    override fun onClick(clicked: View) {
        var parent = view.parent
        while (parent != null && parent !is NestedScrollView) parent = parent.parent
        (parent as? NestedScrollView)?.smoothScrollBy(0, view.resources.displayMetrics.heightPixels / 2)
    }
}

/** Takes clicks so they do not reach what lies below. */
class ConsumeClickListener(private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}

/** Back closes the dialog (through dismissAllowingStateLoss, which also stops its work). */
class DialogKeyListener(private val fragment: TaskDetailDialogFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            fragment.dismissAllowingStateLoss()
            return true
        }
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}

/** Touches on the dialog's own background stay in the dialog; a touch outside it closes it. */
class DialogTouchListener(private val activity: Activity, private val fragment: TaskDetailDialogFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            fragment.dismissAllowingStateLoss()
        }
        return true
    }
}

/** Hands touches to a gesture detector. */
class GestureTouchListener(private val detector: GestureDetector, private val code: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}

/** When the system bars come back, the replay is stopped so it does not run behind them. */
class SystemUiVisibilityListener(private val fragment: TaskDetailDialogFragment) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        if (fragment.isBlocking && visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
            fragment.stopPreviewAnimation()
        }
    }
}

/** The header collapses: the scroll-down hint hides once the list is scrolled. */
class AppBarOffsetListener(private val fragment: TaskDetailDialogFragment, private val taskId: String) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.view?.findViewById<View>(R.id.la_scroll_down)?.visibility = if (verticalOffset == 0) View.VISIBLE else View.GONE
    }
}

/** Code 7: starts the replay's fade on the preview. */
class AnimationStartRunnable(private val code: Int, private val fragment: TaskDetailDialogFragment, private val animation: Animation) :
    Runnable {
    override fun run() {
        if (fragment.view != null) fragment.ivPreviewAnimation.startAnimation(animation)
    }
}

/** Code 14: shows the play or stop state of the replay control. */
class PreviewStateRunnable(private val fragment: TaskDetailDialogFragment, private val code: Int) : Runnable {
    override fun run() {
        fragment.ivVideoController?.isSelected = fragment.isBlocking
    }
}

/** After the fade: paints the sections one by one on the preview, then shows the finished picture again. */
class PreviewAnimationListener(
    private val fragment: TaskDetailDialogFragment, private val activity: Activity, private val interval: Ref.IntRef,
    private val sections: List<Int>, private val task: PaintingTask
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        val timer = fragment.timer ?: return
        val renderer = fragment.shareDialog ?: return
        val finished = fragment.bitmapRef?.get()
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (!fragment.isBlocking || fragment.position >= sections.size || finished == null) {
                    cancel()
                    activity.runOnUiThread { fragment.stopPreviewAnimation() }
                    return
                }
                renderer.drawSection(null, sections[fragment.position], finished)
                fragment.position++
                val frame = renderer.frame
                activity.runOnUiThread { if (fragment.view != null) fragment.ivPreviewAnimation.setImageBitmap(frame) }
            }
        }, 0L, interval.element.toLong())
    }
}

/** Code 4: the task arrived; shows its picture and the buttons that fit its state. */
class TaskObserver(private val code: Int, private val activity: FragmentActivity, private val fragment: TaskDetailDialogFragment) :
    Observer<PaintingTask?> {
    override fun onChanged(value: PaintingTask?) {
        val task = value ?: return
        fragment.task = task
        if (fragment.view == null) return
        val done = task.executeStatus == ExecuteStatus.Done
        fragment.isDownloaded = done && java.io.File(PaintingTask.getAnimGif(activity, task.id)).exists()
        fragment.tvContinue.visibility = if (done) View.GONE else View.VISIBLE
        val doneVisibility = if (done) View.VISIBLE else View.GONE
        fragment.tvDownloadImage.visibility = doneVisibility
        fragment.ivDownload?.visibility = doneVisibility
        fragment.tvDownloadVideo.visibility = doneVisibility
        fragment.ivDownloadVideo?.visibility = doneVisibility
        fragment.tvShare?.visibility = doneVisibility
        fragment.ivShare?.visibility = doneVisibility
        fragment.clShare?.visibility = doneVisibility
        fragment.ivVideoController?.visibility = doneVisibility
        fragment.ivWaterMark.visibility = if (done && !fragment.isSubscribed && !fragment.isAdShown) View.VISIBLE else View.GONE
        val preview = task.brief.getPreview(false, false) ?: return
        Glide.with(fragment).asBitmap().load(preview).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // the dialog recycles its bitmap when destroyed, so it keeps a copy of its own, not Glide's
                val own = resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, false)
                fragment.finishedBitmap = own
                fragment.bitmapRef = WeakReference(own)
                if (fragment.view != null && !fragment.isBlocking) fragment.ivPreviewAnimation.setImageBitmap(own)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        if (done) fragment.loadLottiePreview(task.id)
    }
}

/** Code 13: the recommended pictures arrived. */
class RecommendListObserver(private val fragment: TaskDetailDialogFragment, private val code: Int) : Observer<List<PaintingTaskBrief>> {
    override fun onChanged(value: List<PaintingTaskBrief>) {
        fragment.recommendAdapter?.setItems(value)
    }
}

/** The greeting-card share finished: the card task is marked sent. */
class ShareGreetResultListener(
    private val fragment: TaskDetailDialogFragment, private val activity: FragmentActivity, private val taskId: String
) : (Boolean) -> kotlin.Unit {
    override fun invoke(shared: Boolean) {
        if (shared) TaskDataCenter.greetingCardTask.update(taskId, true)
    }
}

/** The finished animation's Lottie data is read: it plays on the preview. */
class LottieCompositionListener(private val fragment: TaskDetailDialogFragment, private val imagesFolder: String) :
    LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        if (fragment.view == null) return
        fragment.lottiePreviewAnimation.setComposition(result)
        fragment.lottiePreviewAnimation.visibility = View.VISIBLE
        fragment.lottiePreviewAnimation.playAnimation()
        fragment.isDownloaded = true
    }
}

/** The finished animation could not be read: the still picture stays. */
class LottieFailureListener(private val fragment: TaskDetailDialogFragment) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        if (fragment.view != null) fragment.lottiePreviewAnimation.visibility = View.GONE
    }
}

/** Gives the Lottie animation its images from the task's folder. */
class AnimImageAssetDelegate(private val folder: String, private val code: Int) : ImageAssetDelegate {
    override fun fetchBitmap(asset: LottieImageAsset): Bitmap? = BitmapFactory.decodeFile(folder + asset.fileName)
}

/** Task detail actions shared by several buttons. */
object TaskDetailActions {
    /** Offers to remove the watermark of this task's picture by watching a reward ad. */
    @JvmStatic
    fun removeWatermarkByAd(fragment: TaskDetailDialogFragment) {
        val dialog = RemoveMarkDialogFragment()
        dialog.listener = RemoveMarkListener { watchAdForWatermark(fragment) }
        dialog.show(fragment.childFragmentManager, "removeMark")
    }

    /** Watches a reward ad, then hides the watermark of this task's picture. */
    @JvmStatic
    fun watchAdForWatermark(fragment: TaskDetailDialogFragment) {
        val activity = fragment.activity ?: return
        val loader = fragment.rewardAdLoader
        fragment.showLoading(false)
        loader.load(activity, object : AdCallbacks.AdListener() {
            override fun onRewardFail(adSource: String?) {
                fragment.hideLoading()
                Toaster.Companion.makeText(activity, R.string.toast_message_reward_fail, Toast.LENGTH_SHORT).show()
            }

            override fun onRewardSuccess(ad: Any?) {
                loader.show(activity, object : AdCallbacks.AdListener() {
                    override fun onAdClosed() {
                        fragment.hideLoading()
                        fragment.isAdShown = true
                        if (fragment.view != null) fragment.ivWaterMark.visibility = View.GONE
                        EventTracker.logEvent("Continue_WaterMark_Removed")
                    }
                })
            }
        })
    }

    /** Sets the finished picture as the home-screen wallpaper. */
    @JvmStatic
    fun setAsWallpaper(fragment: TaskDetailDialogFragment) {
        val activity = fragment.activity ?: return
        val bitmap = fragment.bitmapRef?.get()
        if (bitmap == null) {
            Toaster.Companion.makeText(activity, R.string.task_detail_picture_not_ready, Toast.LENGTH_SHORT).show()
            return
        }
        WallpaperManager.getInstance(activity).setBitmap(bitmap)
        Toaster.Companion.makeText(activity, R.string.task_detail_wallpaper_set, Toast.LENGTH_SHORT).show()
        EventTracker.logEvent("MyWorks_SetAsWallpaper_onClick")
    }
}
