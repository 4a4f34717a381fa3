package com.ixvonix.lib;

import android.view.MotionEvent;
import android.view.View;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.SearchResultAdapter;

/** The collect icon of a cell: a tap adds the picture to the collection or takes it out. */
public final class CollectTouchListener implements View.OnTouchListener {
    public final SearchResultAdapter.PaintingTaskHolder holder;
    public final PaintingTaskBrief brief;

    public CollectTouchListener(SearchResultAdapter.PaintingTaskHolder holder, PaintingTaskBrief brief) {
        this.holder = holder;
        this.brief = brief;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && holder.getCollectIcon() != null) {
            brief.isCollect = brief.isCollect == 0 ? 1 : 0;
            holder.getCollectIcon().setImageResource(brief.isCollect == 0 ? R.drawable.ic_collect_inactivated : R.drawable.ic_collect_activated);
        }
        return true;
    }
}
