/*
 * Hides a view when an animation finishes, through either animation API. The View constructor is
 * used with the Animation callbacks, which hide view. The ObjectHolder constructor is used with
 * the Animator callbacks, which cast binding.value to a View when the animation ends. Each
 * constructor leaves the other field null, and the start, repeat and cancel callbacks do nothing
 * beyond their argument checks.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sets the view GONE when the animation ends. An infinitely repeating animation never ends, so the
 * view stays visible.
 * Implementation of an Animation listener that hides a view when animation ends.
 */
public final class HideOnAnimationEndListener implements Animation.AnimationListener, Animator.AnimatorListener {
    /**
     * Null when the instance was built with an ObjectHolder.
     */
    public final View view;

    public HideOnAnimationEndListener(View view) {
        this.view = view;
        this.binding = null;
    }

    @Override
    public void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override
    public void onAnimationStart(@Nullable Animation animation) {
    }

    @Override
    public void onAnimationEnd(@Nullable Animation animation) {
        view.setVisibility(View.GONE);
    }

    /**
     * Null when the instance was built with a View.
     */
    public final ObjectHolder binding;

    public HideOnAnimationEndListener(ObjectHolder p) {
        this.view = null;
        this.binding = p;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        ArgChecks.notNull(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        // The holder's value is read only when the animation ends, so it can be filled in after
        // this listener is created.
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
