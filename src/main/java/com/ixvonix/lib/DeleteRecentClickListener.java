package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.view.SearchResultAdapter;

/** The delete button of the recent-search title: the screen clears the recent queries. */
public final class DeleteRecentClickListener implements View.OnClickListener {
    public final SearchResultAdapter.RecentTitleHolder holder;
    public final int code;

    public DeleteRecentClickListener(SearchResultAdapter.RecentTitleHolder holder, int code) {
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (holder.getListener() != null) {
            holder.getListener().onRecentCleared();
        }
    }
}
