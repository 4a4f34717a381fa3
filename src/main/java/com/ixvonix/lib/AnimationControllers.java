/*
 * Both animators repeat forever and are wrapped in an AnimationController, which pauses and
 * resumes them and cancels them on release. Neither animator is started or given a listener here.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

/** Makes a screen's {@link AnimationController}s: a slow background drift and a float bob. */
public final class AnimationControllers {
    private AnimationControllers() {
    }

    public static AnimationController createBackgroundAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(6000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return new AnimationController(animator);
    }

    public static AnimationController createFloatAnimation() {
        // The values 0→1→0 take each 1.5 s cycle up and back, so each repeat starts where the last
        // one ended.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f, 0f);
        animator.setDuration(1500L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return new AnimationController(animator);
    }
}
