package com.norsalix.art.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The card event's start-button pulse ended: the button is back to its size. */
public final class StartButtonAnimatorListener extends AnimatorListenerAdapter {
    private final CardEventActivity activity;

    public StartButtonAnimatorListener(CardEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.vgStart != null) {
            activity.vgStart.setScaleX(1f);
            activity.vgStart.setScaleY(1f);
        }
    }
}
