/*
 * Passes a tap on a search-result cell to the adapter's click listener, along with the cell's
 * painting brief, so the screen decides how the task opens.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.SearchResultAdapter;

/** A tap on a search cell: the screen opens the task. */
public final class TaskItemClickListener implements View.OnClickListener {
    public final SearchResultAdapter.PaintingTaskHolder holder;
    public final SearchResultAdapter adapter;
    public final PaintingTaskBrief brief;
    public final int code;

    public TaskItemClickListener(SearchResultAdapter.PaintingTaskHolder holder, SearchResultAdapter adapter, PaintingTaskBrief brief, int code) {
        this.holder = holder;
        this.adapter = adapter;
        this.brief = brief;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the adapter when the tap happens, so whichever listener the
        // adapter holds at that moment is the one called.
        adapter.getClickListener().onTaskClick(brief);
    }
}
