package com.ixvonix.lib;

import com.norsalix.art.activity.ThemeDetailActivity;

/** Runs on a page after its list was refreshed; code 6: the theme page tells its adapter the cards on screen. */
public final class RefreshRunnable implements Runnable {
    public final ThemeDetailActivity activity;
    public final int code;

    public RefreshRunnable(ThemeDetailActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 6) {
            ThemeDetailActivity.refreshVisibleRange(activity);
        }
    }
}
