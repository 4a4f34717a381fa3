/*
 * After a successful load, takes the non-card events from the result and moves them to the end of
 * the shared preview list, then hands that list to the carousel and logs them.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;

import java.util.List;

/** The other recommended events: they follow the card ones in the shared list of the carousel. */
public final class RecommendPriceCallback implements Observer<ResultWrapper<EventAllItemList>> {
    public final List<EventItem> previewList;
    public final EventFragment fragment;

    public RecommendPriceCallback(List<EventItem> previewList, EventFragment fragment) {
        this.previewList = previewList;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResultWrapper<EventAllItemList> result) {
        if (result == null || result.status != ResultStatus.SUCCESS || result.data == null) {
            return;
        }
        List<EventItem> others = EventListBinder.ofType(result.data.eventItemList, false);
        // Removing first means equal entries are moved rather than doubled, e.g. list [c, o, p]
        // with others [o] becomes [c, p, o].
        previewList.removeAll(others);
        previewList.addAll(others);
        RecommendListCallback.show(fragment, previewList);
        fragment.logRecommendedEvents(others, false);
    }
}
