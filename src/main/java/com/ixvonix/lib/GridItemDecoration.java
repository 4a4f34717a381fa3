package com.ixvonix.lib;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing around the cells of a grid: half of each gap (in dp) on either side of a cell. */
public final class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalDp;
    private final int verticalDp;

    public GridItemDecoration(int spanCount, int horizontalDp, int verticalDp) {
        this.spanCount = spanCount;
        this.horizontalDp = horizontalDp;
        this.verticalDp = verticalDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int horizontal = (int) DimenUtils.dpToPx(horizontalDp) / 2;
        int vertical = (int) DimenUtils.dpToPx(verticalDp) / 2;
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
