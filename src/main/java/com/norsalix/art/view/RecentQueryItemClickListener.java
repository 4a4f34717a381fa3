/*
 * Maps a chip index to the string at that index in recentQueries and passes it to the holder's
 * listener. The listener is looked up at click time, so one set on the holder later is still used.
 */
package com.norsalix.art.view;

import android.view.View;

import java.util.List;

/** A tap on a recent-query chip searches that query again. */
public final class RecentQueryItemClickListener implements MultipleTextViewGroup.OnMultipleTVItemClickListener {
    public final SearchResultAdapter.RecentQueryHolder holder;
    public final List<String> recentQueries;

    public RecentQueryItemClickListener(SearchResultAdapter.RecentQueryHolder holder, List<String> recentQueries) {
        this.holder = holder;
        this.recentQueries = recentQueries;
    }

    @Override
    public void onItemClick(View view, int index) {
        // An index past the end of the list is ignored, as happens when the list shrank and the
        // chips were not refreshed.
        if (holder.getListener() != null && index < recentQueries.size()) {
            holder.getListener().onQueryClick(recentQueries.get(index));
        }
    }
}
