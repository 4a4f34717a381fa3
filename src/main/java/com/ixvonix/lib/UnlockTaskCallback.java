/*
 * Ad callback for an unlock on the puzzle event. A reward unlocks the task through the activity's
 * task view model with type "ad", and closing the ad afterwards opens the picture.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/** Puzzle event: the unlock ad was watched: the picture is unlocked and opens; a failed ad opens nothing. */
public final class UnlockTaskCallback extends AdManager.AdCallback {
    public final PuzzleEventActivity activity;
    public final PaintingTaskBrief task;
    /**
     * Set only by onRewarded, so an ad closed without a reward hides the loading view but opens
     * nothing.
     */
    private boolean rewarded;

    public UnlockTaskCallback(PuzzleEventActivity activity, PaintingTaskBrief task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onRewarded() {
        rewarded = true;
        activity.taskViewModel.unlock(task.getId(), "ad");
    }

    @Override
    public void onAdClosed() {
        activity.loadingView.setVisibility(View.GONE);
        if (rewarded) {
            activity.openPaintingTask(task);
        }
    }

    @Override
    public void onAdFailed(String errorMsg) {
        // A failed ad only hides the loading view and records no unlock.
        activity.loadingView.setVisibility(View.GONE);
    }
}
