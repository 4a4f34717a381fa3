package com.ixvonix.lib;

import com.norsalix.art.activity.ThemeDetailActivity;

/**
 * Runs on a page after its list was submitted; codes 14 and 15 (PendingScrollRunnable): the theme
 * page scrolls to the task just opened (the last loaded).
 */
public class PendingScrollAction implements Runnable {
    public final ThemeDetailActivity activity;
    public final int code;

    public PendingScrollAction(ThemeDetailActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        if ((code == 14 || code == 15) && activity.paintingTaskAdapter.getItemCount() > 0) {
            activity.taskListView.scrollToPosition(activity.paintingTaskAdapter.getItemCount() - 1);
        }
    }
}
