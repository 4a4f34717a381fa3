/*
 * Runs on the UI thread a piece of work about one tapped task and the screen point where it was
 * tapped, chosen by code. The only handled code, 16, casts owner to a DailyBadgeFragment, moves
 * the fragment's pumpkin image from where it sits to the point, then puts it back and redraws the
 * fragment's list. Every other code does nothing.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;

import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.model.PaintingTaskBrief;

/** Posted work about a task and the point it was tapped at; the code picks what it does. */
public final class PointTaskDispatcher implements Runnable {
    public final int code;
    public final Object owner;
    public final Point point;
    public final PaintingTaskBrief task;

    public PointTaskDispatcher(int code, Object owner, Point point, PaintingTaskBrief task) {
        this.code = code;
        this.owner = owner;
        this.point = point;
        this.task = task;
    }

    @Override
    public void run() {
        switch (code) {
            case 16: {
                // The Halloween daily: a pumpkin flies from the counter to the unlocked picture,
                // and the picture is redrawn unlocked when it lands.
                DailyBadgeFragment fragment = (DailyBadgeFragment) owner;
                // The binding or adapter is null when the fragment has no view, and the work can
                // run after that happens, so it stops here rather than throw.
                if (fragment.binding == null || fragment.adapter == null) {
                    return;
                }
                android.view.View pumpkin = fragment.binding.animationIv1;
                // The move is the distance from the pumpkin's own screen position to the point, so
                // the point must be in the same screen coordinates; for example, a pumpkin at
                // (100, 400) and a point at (300, 150) translate it by (200, -250).
                int[] from = new int[2];
                pumpkin.getLocationOnScreen(from);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(pumpkin, "translationX", 0f, point.x - from[0]),
                        ObjectAnimator.ofFloat(pumpkin, "translationY", 0f, point.y - from[1]));
                set.setDuration(500L);
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Translation is cleared so the pumpkin sits in its place again before the
                        // next run measures from it.
                        pumpkin.setTranslationX(0f);
                        pumpkin.setTranslationY(0f);
                        // The adapter is checked again because the fragment can lose it during the
                        // 500 ms animation.
                        if (fragment.adapter != null) {
                            fragment.adapter.notifyDataSetChanged();
                        }
                    }
                });
                set.start();
                break;
            }
            default:
                break;
        }
    }
}
