/*
 * Performs the card turn. It rotates the cover layout from 0 to 180 degrees about the Y axis over
 * 1000 ms, attaches CardFlipEndListener for the end of the turn, and posts CoverHideRunnable at
 * half the duration, when the card is edge-on at 90 degrees, so the swap from back to front is not
 * seen.
 */
package com.norsalix.art.activity.fragment;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Rotates the card and swaps the cover for the loaded image halfway through the turn.
 */
public final class CardFlipRunnable implements Runnable {
    public final ConstraintLayout layout;
    public final LuckyFlopDialog dialog;
    public final boolean isRewardTask;
    public final PaintingTaskBrief brief;

    public CardFlipRunnable(ConstraintLayout constraintLayout, LuckyFlopDialog luckyFlopDialog, boolean isRewardTask, PaintingTaskBrief brief) {
        this.layout = constraintLayout;
        this.dialog = luckyFlopDialog;
        this.isRewardTask = isRewardTask;
        this.brief = brief;
    }

    @Override
    public final void run() {
        // ROTATION_Y turns the view about its vertical axis, and 180 degrees ends with the card
        // facing the viewer again.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.layout, View.ROTATION_Y, new float[]{0.0f, 180.0f});
        ofFloat.setDuration(1000);
        ofFloat.start();
        // The listener gets onAnimationEnd 1000 ms later and shows the texts and tags.
        ofFloat.addListener(new CardFlipEndListener(this.dialog, this.isRewardTask, this.brief));
        ConstraintLayout constraintLayout = this.layout;
        // Half of 1000 ms is 500 ms, when the rotation is at 90 degrees and the card face is not
        // visible.
        constraintLayout.postDelayed(new CoverHideRunnable(this.dialog), ofFloat.getDuration() / 2);
    }
}
