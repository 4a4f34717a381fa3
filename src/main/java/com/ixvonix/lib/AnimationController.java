package com.ixvonix.lib;

import android.animation.ValueAnimator;

/** A looping decorative animation of a screen; it runs only while the screen is active. */
public class AnimationController {
    public final ValueAnimator animator;
    public boolean isActive = true;

    public AnimationController(ValueAnimator animator) {
        this.animator = animator;
    }

    public void setActive(boolean active) {
        isActive = active;
        if (active) {
            animator.resume();
        } else {
            animator.pause();
        }
    }

    public void release() {
        animator.cancel();
        animator.removeAllUpdateListeners();
    }
}
