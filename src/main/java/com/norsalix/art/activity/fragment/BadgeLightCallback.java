/*
 * Listener given to the badge-light dialog. When lighting finishes, it reloads the adapter's set
 * of lit badge ids from preferences and redraws the grid. Close and cancel do nothing.
 */
package com.norsalix.art.activity.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.BadgeLightListener;
import com.ixvonix.lib.HalloweenDailyAdapter;
import com.ixvonix.lib.Prefs;

public final class BadgeLightCallback implements BadgeLightListener {
    public final DailyBadgeFragment fragment;

    public BadgeLightCallback(DailyBadgeFragment dailyBadgeFragment) {
        this.fragment = dailyBadgeFragment;
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onLightFinished() {
        // The adapter stays null until onViewCreated builds it, so both steps are skipped when
        // there is no grid to redraw.
        HalloweenDailyAdapter dailyAdapter = this.fragment.adapter;
        if (dailyAdapter != null) {
            dailyAdapter.litBadgeIds = Prefs.getStringSet(dailyAdapter.context, "prefHalloweenDailyLightBadgeIdSet");
        }
        DailyBadgeFragment dailyBadgeFragment = this.fragment;
        RecyclerView.Adapter adapter = dailyBadgeFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCancel() {
    }
}
