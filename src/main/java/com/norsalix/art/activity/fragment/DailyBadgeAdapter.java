package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.HalloweenDailyAdapter;

/** The Halloween daily grid's adapter made for a fragment, with the fragment's listener. */
public final class DailyBadgeAdapter extends HalloweenDailyAdapter {
    public DailyBadgeAdapter(DailyBadgeFragment fragment) {
        super(fragment.requireActivity());
        this.listener = fragment.itemListener;
    }
}
