/*
 * Marks the shared HintGuideState as finished and hides the painting screen's hint guide view when
 * the animation ends.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;

/** Ends the painting screen's hint guide once its pulse is over: the guide hides. */
public final class HintGuideListener extends AnimatorListenerAdapter {
    private final PaintingTaskActivity activity;
    private final HintGuideState state;

    public HintGuideListener(PaintingTaskActivity activity, HintGuideState state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The flag is set even when the view is null, and onAnimationEnd also runs after a cancel,
        // so a cancelled pulse ends the guide as well.
        state.finished = true;
        if (activity.hintGuideView != null) {
            activity.hintGuideView.setVisibility(View.GONE);
        }
    }
}
