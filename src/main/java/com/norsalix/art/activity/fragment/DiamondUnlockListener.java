/*
 * Runs when the player confirms a diamond unlock. It checks the fragment's diamond balance against
 * the stored price, deducts the price, records the unlock with source "diamond" and launches the
 * task. All state it touches belongs to the fragment's view models.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.model.PaintingTaskBrief;

/** Spends the diamonds on a Halloween daily picture, records it as bought and opens it. */
public final class DiamondUnlockListener implements DiamondConfirmDialogFragment.Callback {
    public final DailyBadgeFragment fragment;
    public final int price;
    public final PaintingTaskBrief task;
    public final FragmentActivity activity;

    public DiamondUnlockListener(DailyBadgeFragment fragment, int price, PaintingTaskBrief task, FragmentActivity activity) {
        this.fragment = fragment;
        this.price = price;
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // With no diamond view model, or too few diamonds, nothing is spent or unlocked and the
        // dialog simply closes.
        if (fragment.diamondViewModel == null || !fragment.diamondViewModel.hasEnoughDiamond(price)) {
            return;
        }
        // The negative amount subtracts the price. This happens before the unlock is recorded and
        // the painting screen opens.
        fragment.diamondViewModel.addDiamonds(-price);
        fragment.unlockTaskViewModel.unlockTask(task.getId(), "diamond");
        fragment.launchPaintingTask(task);
    }
}
