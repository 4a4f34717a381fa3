/*
 * Maps a chip index to the HotWord at that index and searches with its key, not with the word
 * shown on the chip. The listener is fixed when this object is built.
 */
package com.norsalix.art.view;

import android.view.View;

import com.norsalix.art.model.HotWord;

import java.util.List;

/** A tap on a hot-word chip searches its query. */
public final class RecommendQueryItemClickListener implements MultipleTextViewGroup.OnMultipleTVItemClickListener {
    public final SearchResultAdapter.SearchItemListener listener;
    public final List<HotWord> hotWords;
    public final SearchResultAdapter.RecommendHolder holder;

    public RecommendQueryItemClickListener(SearchResultAdapter.SearchItemListener listener, List<HotWord> hotWords, SearchResultAdapter.RecommendHolder holder) {
        this.listener = listener;
        this.hotWords = hotWords;
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, int index) {
        // A null listener or an index beyond the list ends the tap without effect, which covers
        // chips left over after the list shrank.
        if (listener != null && index < hotWords.size()) {
            listener.onQueryClick(hotWords.get(index).key);
        }
    }
}
