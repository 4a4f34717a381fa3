/*
 * Closes the given playing-time finish screen when the animator this listener is attached to ends.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/** The playing-time reward's diamonds have flown: the screen closes. */
public final class RewardNotifyListener extends AnimatorListenerAdapter {
    public final PlayingTimeTaskFinishActivity activity;

    public RewardNotifyListener(PlayingTimeTaskFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs after a cancel, since Animator calls onAnimationEnd once onAnimationCancel has
        // run.
        activity.finish();
    }
}
