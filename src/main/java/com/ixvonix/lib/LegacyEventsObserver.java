package com.ixvonix.lib;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;

import java.util.List;

/**
 * The Event tab's list observer for the classic layout (code 7): it receives every event but the
 * card ones and fills the theme section; the card section gets the card events of the same load.
 */
public final class LegacyEventsObserver implements Observer<ResultWrapper<EventAllItemList>> {
    public final EventFragment fragment;
    public final int code;
    private LifecycleOwner cardOwner;

    public LegacyEventsObserver(EventFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onChanged(ResultWrapper<EventAllItemList> result) {
        List<EventItem> items = EventListBinder.accept(fragment, result);
        if (items == null || fragment.getView() == null) {
            return;
        }
        EventListBinder.bindSection(fragment, EventListBinder.ofType(items, false), false);
        // the classic layout's card section is filled from the card events of the view model
        EventViewModel viewModel = new androidx.lifecycle.ViewModelProvider(fragment).get(EventViewModel.class);
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        if (owner == cardOwner) {
            return;
        }
        cardOwner = owner;
        viewModel.cardEvents().observe(owner, cards -> {
            if (cards != null && cards.status == ResultStatus.SUCCESS && cards.data != null) {
                EventListBinder.bindSection(fragment, cards.data.eventItemList, true);
            }
        });
    }
}
