package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/** After the gift's shake: the gift opens (it is hidden) and the reward comes out of it. */
public final class ShakeEndListener extends AnimatorListenerAdapter {
    public final DiamondRewardFinishActivity activity;

    public ShakeEndListener(DiamondRewardFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (activity.ivAnimationGift != null) {
            activity.ivAnimationGift.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.ivAnimationGift != null) {
            activity.ivAnimationGift.setVisibility(View.INVISIBLE);
        }
    }
}
