/*
 * Gives every RecyclerView item a left and right inset of space pixels and leaves top and bottom
 * untouched. In a horizontal row two neighbours therefore sit 2 × space apart, e.g. 16 px for a
 * space of 8.
 */
package com.ixvonix.lib;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves a margin on both sides of every item. */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
    }
}
