/*
 * Drives a screen's views from a ValueAnimator's frames. The type of owner depends on code, and
 * only code 3 acts, taking owner as a PlayingTimeTaskFinishActivity.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/** Animation frames of a screen; code 3: the playing-time reward's diamonds rise and fade. */
public final class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int code;

    public AnimUpdateListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (code == 3) {
            PlayingTimeTaskFinishActivity activity = (PlayingTimeTaskFinishActivity) owner;
            // The value must be a Float or the cast fails. At 0.5 the text sits 30 dp up at alpha
            // 0.5, and at 1 it is 60 dp up and transparent.
            float ratio = (Float) animation.getAnimatedValue();
            activity.rewardDiamondText.setTranslationY(-ratio * Dimens.dp(60f));
            activity.rewardDiamondText.setAlpha(1f - ratio);
        }
    }
}
