package com.ixvonix.lib;

import android.animation.ValueAnimator;

/** Restarts a pulse animation after each round until it is stopped. */
public class PulseController {
    public final ValueAnimator animator;
    public boolean isStopped;

    public PulseController(ValueAnimator animator) {
        this.animator = animator;
    }

    public void stop() {
        isStopped = true;
        animator.cancel();
    }
}
