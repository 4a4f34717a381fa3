package com.ixvonix.lib;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.activity.PagedLoadCallback;
import com.norsalix.art.activity.PagedRefreshCallback;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

/** The theme page's pictures of one theme arrived (code 1). */
public final class ThemeIdObserver implements Observer<PagedList<PaintingTaskBrief>> {
    public final int code;
    public final ThemeDetailActivity activity;
    public final String themeId;

    public ThemeIdObserver(int code, ThemeDetailActivity activity, String themeId) {
        this.code = code;
        this.activity = activity;
        this.themeId = themeId;
    }

    @Override
    public void onChanged(PagedList<PaintingTaskBrief> tasks) {
        showTasks(activity, tasks);
    }

    /**
     * Shows the pictures with their collect marks: a pull to refresh updates the list in place,
     * a first load submits it; no pictures show the empty page.
     */
    public static void showTasks(ThemeDetailActivity activity, PagedList<PaintingTaskBrief> tasks) {
        if (tasks.isEmpty()) {
            activity.showEmptyState();
            return;
        }
        ResultCallback.Listener callback = activity.isRefreshing ? new PagedRefreshCallback(activity, tasks)
                : new PagedLoadCallback(activity, tasks);
        callback.onSuccess(CollectStore.collectedIds(activity));
        // Every picture of the theme finished: its rewards unlock, and bindRewards opens the reward
        // screen (once: the screen records the theme).
        boolean allDone = true;
        for (PaintingTaskBrief brief : tasks) {
            allDone &= brief.getExecuteStatus() == ExecuteStatus.Done;
        }
        if (allDone && !activity.rewardsUnlocked) {
            activity.rewardsUnlocked = true;
            activity.bindRewards(activity.themeRewards, true);
        }
    }
}
