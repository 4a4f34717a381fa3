/*
 * Flips a task's collected state through CollectStore.setCollected for two views: a long-press
 * preview dialog, built with the first constructor, and a search result cell, built with the
 * second. The new state is the opposite of task.isCollect(), which setCollected then updates. The
 * cell form only swaps its icon; the dialog form swaps its icon, plays the animation when
 * collecting, and reports to the dialog's callback.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.fragment.HighlightImageDialog;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The long-press preview's collect toggle: a tap puts the picture into the collection
 * ({@link CollectStore}) or takes it out, plays the collect animation when it goes in, and tells
 * the page.
 */
public final class CollectTouchListener implements View.OnTouchListener {
    public final HighlightImageDialog dialog;
    public final PaintingTaskBrief task;
    public final int position;
    public final FragmentActivity activity;
    /** A search cell's collect icon (the other form). */
    public final com.norsalix.art.view.SearchResultAdapter.PaintingTaskHolder holder;

    public CollectTouchListener(HighlightImageDialog dialog, PaintingTaskBrief task, int position, FragmentActivity activity) {
        this.dialog = dialog;
        this.task = task;
        this.position = position;
        this.activity = activity;
        this.holder = null;
    }

    public CollectTouchListener(com.norsalix.art.view.SearchResultAdapter.PaintingTaskHolder holder, PaintingTaskBrief task) {
        this.dialog = null;
        this.task = task;
        // The adapter position is read once, when the listener is made.
        this.position = holder.getBindingAdapterPosition();
        this.activity = (FragmentActivity) holder.itemView.getContext();
        this.holder = holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every other action is consumed with true, so the view keeps getting the gesture and the
        // toggle runs once, on release.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        boolean collected = task.isCollect() == 0;
        CollectStore.setCollected(activity, task, collected);
        if (holder != null) {
            holder.getCollectIcon().setImageResource(collected ? R.drawable.ic_collect_activated : R.drawable.ic_collect_inactivated);
            return true;
        }
        dialog.ivCollect.setImageResource(collected ? R.drawable.ic_collect_activated : R.drawable.ic_collect_inactivated);
        // Taking a task out plays no animation, and the dialog may have no animation view.
        if (collected && dialog.collectView != null) {
            dialog.collectView.setVisibility(View.VISIBLE);
            dialog.collectView.playAnimation();
        }
        if (dialog.callback != null) {
            dialog.callback.onCollectChanged(task, collected);
            // onCollectChanged hears both directions; onItemCollect hears only additions, with the
            // position given to the constructor.
            if (collected) {
                dialog.callback.onItemCollect(position, task);
            }
        }
        return true;
    }
}
