package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;

/** The reward card has turned to show its picture: the shine stops and the picture can be tapped. */
public final class RewardRevealListener extends AnimatorListenerAdapter {
    public final ConstellationsRewardTaskAnimationView view;

    public RewardRevealListener(ConstellationsRewardTaskAnimationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.ivShine.setVisibility(View.GONE);
        view.taskBrief = view.getTask();
    }
}
