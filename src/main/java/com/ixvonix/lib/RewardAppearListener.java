/*
 * Hides the reward animation view's light image once the animator this listener is attached to
 * ends.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.view.ConstellationsRewardTaskAnimationView;

/** The reward card has appeared: the light behind it goes out. */
public final class RewardAppearListener extends AnimatorListenerAdapter {
    public final ConstellationsRewardTaskAnimationView view;

    public RewardAppearListener(ConstellationsRewardTaskAnimationView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animation also reaches here, so the light is hidden either way; GONE also
        // frees its layout space.
        view.ivLight.setVisibility(View.GONE);
    }
}
