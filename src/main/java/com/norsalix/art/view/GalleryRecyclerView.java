/*
 * Sets up its own horizontal LinearLayoutManager and a LinearSnapHelper, then rescales the visible
 * children after each layout, each scroll step and each change of mSelectedScale. The scale falls
 * linearly with how far a child's centre is from the view's centre, measured in child widths and
 * capped at one width. getCurrentPosition uses the same centre distance to pick the item in focus.
 * The two nested decorations only set item offsets and do not take part in the scaling.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal carousel that snaps an item to the centre; items away from the centre are drawn
 * smaller, down to the selected scale.
 */
public class GalleryRecyclerView extends RecyclerView {
    /**
     * The default of 1 draws every item at full size until a smaller value is set.
     */
    private float mSelectedScale = 1f;

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scaleChildren();
            }
        });
    }

    /** Scale of the items beside the centred one (1 = no change). */
    public void setMSelectedScale(float scale) {
        this.mSelectedScale = scale;
        scaleChildren();
    }

    /** Adapter position of the item nearest the centre, 0 when empty. */
    public int getCurrentPosition() {
        View nearest = nearestChild();
        // A child with no adapter position, such as one being removed, gives NO_POSITION, which is
        // mapped to 0 in the same way as an empty list.
        int position = nearest == null ? NO_POSITION : getChildAdapterPosition(nearest);
        return position == NO_POSITION ? 0 : position;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rescaling after layout reaches new or rebound children that no scroll event has touched
        // yet.
        scaleChildren();
    }

    private View nearestChild() {
        int centre = getWidth() / 2;
        View nearest = null;
        // On a tie the first child in layout order is kept, because only a strictly smaller
        // distance replaces it.
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - centre);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    private void scaleChildren() {
        int centre = getWidth() / 2;
        // Before the first measure the width is 0, so scaling waits until the view has a real
        // size.
        if (centre == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Distance is counted in child widths and capped at 1: a 200px child whose centre is
            // 100px from the view's centre gets 0.5.
            float distance = Math.min(1f, Math.abs((child.getLeft() + child.getRight()) / 2f - centre) / Math.max(1, child.getWidth()));
            // With mSelectedScale 0.8, that 0.5 gives 1 - 0.2 × 0.5 = 0.9; a centred child stays
            // at 1, and any child a full width or more away gets 0.8.
            float scale = 1f - (1f - mSelectedScale) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /** Leaves space between items and offset before the first one. */
    public static class SpaceItemDecoration extends ItemDecoration {
        public int space;
        public int offset;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            int position = parent.getChildAdapterPosition(view);
            // Only the left edge is set, so the first item gets offset before it and each later
            // item gets space before it, with nothing after the last item.
            outRect.left = position == 0 ? offset : space;
        }
    }

    /** Spacing of the gallery items: between items, and before the first and after the last. */
    public static class ItemOffsetDecoration extends ItemDecoration {
        public int itemOffset;
        public int edgeOffset;

        @Override
        public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view,
                @NonNull RecyclerView parent, @NonNull State state) {
            int position = parent.getChildAdapterPosition(view);
            int last = state.getItemCount() - 1;
            // Each side between two items gets half of itemOffset, so the gap between neighbours
            // adds up to itemOffset (an odd value loses one pixel to integer division). The first
            // item gets edgeOffset on its left and the last on its right; a single item gets it on
            // both sides.
            outRect.left = position == 0 ? edgeOffset : itemOffset / 2;
            outRect.right = position == last ? edgeOffset : itemOffset / 2;
        }
    }
}
