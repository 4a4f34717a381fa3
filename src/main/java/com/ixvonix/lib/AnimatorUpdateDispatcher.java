/*
 * Moves a view on each frame of a ValueAnimator, chosen by code. Only code 0 acts: it takes target
 * as a CoinBonusActivity and moves its tvTotalCoinRewardNotifyView.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

import com.norsalix.art.activity.CoinBonusActivity;

/** An animator step picked by code; 0: the coin bonus "+N" notice rises and fades out. */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int code;

    public AnimatorUpdateDispatcher(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (code == 0) {
            // The value must be a Float. At 0.25 the notice is 10 dp up at alpha 0.75, and at 1 it
            // is 40 dp up and transparent.
            float fraction = (Float) animator.getAnimatedValue();
            android.view.View notice = ((CoinBonusActivity) target).tvTotalCoinRewardNotifyView;
            notice.setTranslationY(-DisplayUtils.dpToPx(40.0F) * fraction);
            notice.setAlpha(1.0F - fraction);
        }
    }
}
