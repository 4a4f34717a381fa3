/*
 * Turns a long press on a search-result cell into a selection event for the adapter's click
 * listener, passing the cell's views so the screen can mark the pick.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.SearchResultAdapter;

/** A long press on a search cell selects it (the screen shows it picked out). */
public final class TaskLongClickListener implements View.OnLongClickListener {
    public final SearchResultAdapter adapter;
    public final SearchResultAdapter.PaintingTaskHolder holder;
    public final int position;
    public final PaintingTaskBrief brief;

    public TaskLongClickListener(SearchResultAdapter adapter, SearchResultAdapter.PaintingTaskHolder holder, int position, PaintingTaskBrief brief) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.brief = brief;
    }

    @Override
    public boolean onLongClick(View v) {
        // position == 0 tells the listener whether the pressed cell is the first row.
        adapter.getClickListener().onItemSelected(position == 0, holder.itemView, holder.getContainerView());
        // Returning true consumes the long press, so Android does not also fire a normal click for
        // it.
        return true;
    }
}
