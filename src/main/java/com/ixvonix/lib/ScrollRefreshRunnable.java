package com.ixvonix.lib;

import com.norsalix.art.activity.ThemeDetailActivity;

/** Runs on a page after its list was refreshed; code 9: the theme page tells its adapter the cards on screen. */
public final class ScrollRefreshRunnable implements Runnable {
    public final ThemeDetailActivity activity;
    public final int code;

    public ScrollRefreshRunnable(ThemeDetailActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 9) {
            ThemeDetailActivity.refreshVisibleRange(activity);
        }
    }
}
