/*
 * Reacts to each new theme-event result on the Event tab. EventListBinder.accept turns the result
 * into items, and when there are items and the fragment still has a view, they are bound into the
 * theme section.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;

import java.util.List;

/** The Event tab's theme-event observer for the new layout (code 10): fills the theme section. */
public final class ThemeEventsObserver implements Observer<ResultWrapper<EventAllItemList>> {
    public final EventFragment fragment;
    public final int code;

    public ThemeEventsObserver(EventFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onChanged(ResultWrapper<EventAllItemList> result) {
        List<EventItem> items = EventListBinder.accept(fragment, result);
        // Nothing is bound when accept returns null or the fragment's view is gone, for example
        // after its view was destroyed.
        if (items == null || fragment.getView() == null) {
            return;
        }
        EventListBinder.bindSection(fragment, items, false);
    }
}
