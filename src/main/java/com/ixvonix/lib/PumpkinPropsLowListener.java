package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.DailyBadgeFragment;

/** The not-enough-pumpkins dialog: its button takes the player to the daily pictures to earn more. */
public final class PumpkinPropsLowListener {
    public final DailyBadgeFragment fragment;
    public final FragmentActivity activity;

    public PumpkinPropsLowListener(DailyBadgeFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /** Scrolls the grid back to its top, where the badge and today's pictures are. */
    public void onGetMore() {
        if (fragment.binding != null) {
            fragment.binding.rvPaintList.smoothScrollToPosition(0);
        }
    }
}
