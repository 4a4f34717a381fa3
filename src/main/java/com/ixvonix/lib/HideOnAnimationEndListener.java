package com.ixvonix.lib;

import android.view.View;
import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

/**
 * Sets the view GONE when the animation ends. An infinitely repeating animation never ends, so the
 * view stays visible.
 */
public final class HideOnAnimationEndListener implements Animation.AnimationListener {
    public final View view;

    public HideOnAnimationEndListener(View view) {
        this.view = view;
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
}
