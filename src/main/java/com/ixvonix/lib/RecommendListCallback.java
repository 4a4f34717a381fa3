package com.ixvonix.lib;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;

import java.util.List;

/**
 * The card events of the new layout: they fill the card section, and go first in the shared list
 * of the recommended carousel, whose pages are then refreshed.
 */
public final class RecommendListCallback implements Observer<ResultWrapper<EventAllItemList>> {
    public final List<EventItem> previewList;
    public final EventFragment fragment;

    public RecommendListCallback(List<EventItem> previewList, EventFragment fragment) {
        this.previewList = previewList;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ResultWrapper<EventAllItemList> result) {
        if (result == null || result.status != ResultStatus.SUCCESS || result.data == null) {
            return;
        }
        List<EventItem> cards = EventListBinder.ofType(result.data.eventItemList, true);
        if (fragment.getView() != null) {
            EventListBinder.bindSection(fragment, cards, true);
        }
        previewList.removeAll(cards);
        previewList.addAll(0, cards);
        show(fragment, previewList);
        fragment.logRecommendedEvents(cards, true);
    }

    /** Hands the list to the carousel found in the fragment's view. */
    static void show(EventFragment fragment, List<EventItem> list) {
        if (fragment.getView() == null) {
            return;
        }
        int id = fragment.getResources().getIdentifier("view_recommend", "id", fragment.requireContext().getPackageName());
        ViewPager2 pager = id == 0 ? null : fragment.getView().findViewById(id);
        RecyclerView.Adapter<?> adapter = pager == null ? null : pager.getAdapter();
        if (adapter instanceof RecommendPagerAdapter) {
            ((RecommendPagerAdapter) adapter).setItems(list);
        }
    }
}
