package com.ixvonix.lib;

import android.view.animation.Animation;

/** Listener of the rare card's border blink; the border stays as the blink leaves it. */
public final class ShadowBlinkListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
