package com.norsalix.art.activity.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The princess event's start-button pulse ended: the button is back to its size. */
public final class StartButtonAnimatorListener extends AnimatorListenerAdapter {
    private final PrincessEventFragment fragment;

    public StartButtonAnimatorListener(PrincessEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.vgStart != null) {
            fragment.vgStart.setScaleX(1f);
            fragment.vgStart.setScaleY(1f);
        }
    }
}
