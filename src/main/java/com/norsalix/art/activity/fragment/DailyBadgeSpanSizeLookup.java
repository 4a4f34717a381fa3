package com.norsalix.art.activity.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvonix.lib.DeviceUtils;

/** The Halloween daily grid: a badge row (type 0) fills the row, a picture takes one column. */
public final class DailyBadgeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DailyBadgeFragment fragment;

    public DailyBadgeSpanSizeLookup(DailyBadgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int type = fragment.adapter != null ? fragment.adapter.getItemViewType(position) : -1;
        return type == 0 ? (DeviceUtils.isTablet(fragment.getContext()) ? 4 : 2) : 1;
    }
}
