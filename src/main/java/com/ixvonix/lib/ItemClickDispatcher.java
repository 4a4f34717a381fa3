/*
 * Routes list item clicks by a code fixed at construction, and handles only code 10, the Discover
 * exhibition. The adapter and owner are cast by code, so their types must match it.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.ItemExhibitionInfo;
import kotlin.Unit;

/** Item clicks of the app's lists; code selects the job. */
public final class ItemClickDispatcher implements ExhibitionAdapter.OnItemClickListener {
    public final int code;
    public final Object adapter;
    public final Object owner;

    public ItemClickDispatcher(int code, Object adapter, Object owner) {
        this.code = code;
        this.adapter = adapter;
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Any other code throws IllegalArgumentException, so a dispatcher built with an unhandled
        // code fails at its first click instead of ignoring it.
        switch (code) {
            case 10: {
                // Discover exhibition picture: open it, then redraw it (its state may change).
                ExhibitionAdapter exhibitionAdapter = (ExhibitionAdapter) adapter;
                DiscoverFragment fragment = (DiscoverFragment) owner;
                // The item is looked up by position at click time, so it reflects the adapter's
                // current contents.
                ItemExhibitionInfo item = exhibitionAdapter.getItem(position);
                Analytics.Companion.logEvent(Analytics.source, "Discover_Exhibition_Image_onClick");
                // The loading view is passed only while the fragment's binding exists; when the
                // fragment runs the action, only the tapped row is redrawn, not the whole list.
                fragment.onTaskClicked(item.getTaskInfo(), "exhibition", fragment.binding != null ? fragment.binding.loading : null,
                        (Action<kotlin.Unit>) () -> {
                            exhibitionAdapter.notifyItemChanged(position);
                            // The action must return Unit, as Kotlin function types require.
                            return Unit.INSTANCE;
                        });
                return;
            }
            default:
                throw new IllegalArgumentException("ItemClickDispatcher code " + code);
        }
    }
}
