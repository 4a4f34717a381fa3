/*
 * Finished-task screen that shows the task's preview image, opens a task picked from an event
 * dialog, and unlocks a task through a rewarded ad. The event listeners fetch a task brief on the
 * IO dispatcher, unlock that task with source "event", then open it on the main thread. For the ad
 * path, the load listener shows the ad with a show listener. That show listener marks the task
 * unlocked when the reward is granted and reports completion only when the ad closes.
 * FunctionObserver adapts a ClickHandler to a LiveData Observer.
 */
package com.norsalix.art.activity

import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.AdTracker
import com.ixvonix.lib.PaintingTaskRepository
import com.ixvonix.lib.RewardedAdUnit
import com.ixvonix.lib.ClickHandler
import com.ixvonix.lib.FunctionAdapter
import com.ixvonix.lib.FunctionBase
import kotlin.jvm.internal.Lambda
import com.norsalix.art.activity.fragment.EventRewardDialog
import com.norsalix.art.activity.fragment.EventTaskDialog
import com.norsalix.art.model.PaintingTaskBrief
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Task completed activity includes recommend list of other tasks.
 */
class TaskFinishedWithRecommendListActivity : TaskFinishedActivity() {

    /**
     * Shows the loaded preview bitmap (also as background for layout type 1),
     * then runs [onFinished].
     */
    private suspend fun showPreviewImage(taskId: String?, onFinished: () -> Unit) {
        // View updates must run on the main thread, so the whole body switches to Main even though
        // callers may be on another dispatcher.
        withContext(Dispatchers.Main) {
            previewImageView?.setImageBitmap(previewBitmapRef?.get())
            // Layout type 1 reuses the same preview bitmap, wrapped in a drawable, as the
            // background.
            if (layoutType == 1) {
                val bitmap = previewBitmapRef?.get()
                val drawable = BitmapDrawable(resources, bitmap)
                backgroundView?.background = drawable
            }
            // Runs the caller's callback before onPreviewImageSet, both on the main thread after
            // the image is set.
            onFinished()
            onPreviewImageSet(taskId)
        }
    }

    class EventRewardGoClickListener(
        val activity: TaskFinishedWithRecommendListActivity,
        val taskId: String?
    ) : EventRewardDialog.OnGoClickListener {
        override fun onGoClicked() {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // taskId must be non-null here, or the coroutine throws before anything is
                // unlocked.
                val brief = PaintingTaskRepository.getTaskBrief(taskId!!)
                // Unlocking happens even when no brief is found; only opening the task depends on
                // it.
                activity.unlockTaskViewModel.unlockTask(taskId, "event")
                if (brief != null) {
                    // openTask is called from a new main-thread coroutine because the repository
                    // work ran on IO.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.openTask(0, brief, null)
                    }
                }
            }
        }
    }

    class EventTaskGoClickListener(
        val activity: TaskFinishedWithRecommendListActivity
    ) : EventTaskDialog.OnGoClickListener {
        override fun onGoClicked() {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Same flow as the reward listener, but always for this fixed task id.
                val brief = PaintingTaskRepository.getTaskBrief("4GAiqBUUQQ")
                activity.unlockTaskViewModel.unlockTask("4GAiqBUUQQ", "event")
                if (brief != null) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.openTask(0, brief, null)
                    }
                }
            }
        }
    }

    /** Shows the rewarded ad once it is loaded. */
    class RewardAdLoadListener(
        val adUnit: RewardedAdUnit,
        val hostActivity: TaskFinishedWithRecommendListActivity,
        val activity: TaskFinishedWithRecommendListActivity,
        val unlockCallback: UnlockCallback,
        val brief: PaintingTaskBrief
    ) : AdManager.AdListener() {
        /**
         * On failure only the loading indicator is hidden; the task stays locked.
         */
        override fun onAdFailed(error: String?) {
            activity.setLoadingVisible(false)
        }

        /**
         * Shows the ad at once, records that a rewarded ad was shown, and tracks the show under
         * "unlock".
         */
        override fun onAdLoaded(ad: Any?) {
            adUnit.show(hostActivity, RewardAdShowListener(activity, unlockCallback, brief))
            activity.isRewardAdShown = true
            AdTracker.trackAdShow("unlock")
        }
    }

    /** Unlocks the task when the ad grants its reward. */
    class RewardAdShowListener(
        val activity: TaskFinishedWithRecommendListActivity,
        val unlockCallback: UnlockCallback,
        val brief: PaintingTaskBrief
    ) : AdManager.AdListener() {
        // Set once the reward has been granted, checked when the ad closes
        var rewarded = false

        /**
         * Closing without a reward only hides the loading indicator, so onUnlockFinished is never
         * called.
         */
        override fun onAdClosed() {
            activity.setLoadingVisible(false)
            if (rewarded) {
                unlockCallback.onUnlockFinished(brief, true)
            }
        }

        /**
         * The lock is cleared as soon as the reward arrives, while the finished callback waits for
         * the ad to close.
         */
        override fun onRewarded(amount: Int, type: String?) {
            rewarded = true
            unlockCallback.setTaskLocked(brief.id, false)
        }
    }

    companion object {

        class FunctionObserver<T>(val function: ClickHandler<T, *>) : Observer<T>, FunctionAdapter {
            /**
             * Two observers wrapping the same handler compare equal, and hashCode uses that
             * handler too, so the pair stays consistent.
             */
            override fun equals(other: Any?): Boolean {
                // Only an object that is both an Observer and a FunctionAdapter can be equal.
                if (other !is Observer<*> || other !is FunctionAdapter) {
                    return false
                }
                return function == other.functionDelegate
            }

            override fun hashCode(): Int {
                return function.hashCode()
            }

            override fun getFunctionDelegate(): FunctionBase<*> {
                return function
            }

            override fun onChanged(value: T) {
                function.invoke(value)
            }

        }

        /**
         * No-op zero-argument action for callers that need a callback but have nothing to do.
         */
        object EmptyActionOne : Lambda<Unit>(0), () -> Unit {
            override fun invoke() {
            }
        }

        object EmptyActionTwo : Lambda<Unit>(0), () -> Unit {
            override fun invoke() {
            }
        }

        object EmptyActionThree : Lambda<Unit>(0), () -> Unit {
            override fun invoke() {
            }
        }

    }
}
