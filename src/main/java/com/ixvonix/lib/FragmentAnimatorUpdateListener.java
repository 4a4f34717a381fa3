/*
 * Applies each animation frame to a view of its owner. Only code 4 acts: it scales the princess
 * event fragment's start view by the animated value. Other codes ignore frames.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

import com.norsalix.art.activity.fragment.PrincessEventFragment;

/** Animation frames of a screen; code 4 pulses the princess event's start button. */
public final class FragmentAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int code;

    public FragmentAnimatorUpdateListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (code == 4) {
            PrincessEventFragment fragment = (PrincessEventFragment) owner;
            // The animator must produce Float values, as ofFloat does; any other type throws here.
            float scale = (Float) animation.getAnimatedValue();
            // Frames that arrive while the view field is null are skipped.
            if (fragment.vgStart != null) {
                fragment.vgStart.setScaleX(scale);
                fragment.vgStart.setScaleY(scale);
            }
        }
    }
}
