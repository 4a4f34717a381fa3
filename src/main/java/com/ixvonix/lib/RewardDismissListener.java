package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.HintsStoreActivity;

/** Ends a reward announcement; the code picks the owner's view it hides. */
public final class RewardDismissListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int code;

    public RewardDismissListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (code) {
            case 4:
                // Hints store: the "+n" notice goes away once played.
                ((HintsStoreActivity) owner).rewardNotifyView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
