package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation of an Animation listener that hides a view when animation ends.
 */

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {

    /**
     * The value must be a View by the time the animation ends, or the cast fails.
     */
    public final ObjectHolder binding;

    public HideOnAnimationEndListener(ObjectHolder p) {
        this.binding = p;
    }

    /**
     * Cancelling an Animator is followed by onAnimationEnd, so a cancelled animation still hides
     * the view.
     */
    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        ArgChecks.notNull(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        ArgChecks.notNull(animator, "animator");
        ((View) binding.value).setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
        ArgChecks.notNull(animator, "animator");
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
        ArgChecks.notNull(animator, "animator");
    }

}
