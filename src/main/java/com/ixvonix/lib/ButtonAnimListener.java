package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/** The playing-time reward's button pulse: it pulses again while the screen is started. */
public final class ButtonAnimListener extends AnimatorListenerAdapter {
    public final PlayingTimeTaskFinishActivity activity;

    public ButtonAnimListener(PlayingTimeTaskFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // the next pulse comes a moment later, from the message queue rather than from inside this callback
        activity.doubleRewardContainer.postDelayed(() -> {
            if (activity.started && !animation.isStarted()) {
                animation.start();
            }
        }, 1500L);
    }
}
