package com.ixvonix.lib;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsalix.art.activity.ThemeDetailActivity;

/** Pull to refresh of a page, keyed by code: 13 the theme page reloads its pictures. */
public final class ActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object activity;
    public final int code;

    public ActivityRefreshListener(Object activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onRefresh() {
        if (code == 13) {
            ThemeDetailActivity page = (ThemeDetailActivity) activity;
            page.isRefreshing = true;
            page.showLoading();
            page.refreshThemeData();
        }
    }
}
