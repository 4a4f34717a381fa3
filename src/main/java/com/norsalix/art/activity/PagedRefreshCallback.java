/*
 * Marks collect flags on a refreshed page of painting briefs: each brief gets 1 if its id is in
 * the result set, else 0. The whole list then goes to the adapter through updateTasks rather than
 * submitList. A runnable is queued on the task RecyclerView, and the screen switches to its list
 * state. The success and error paths queue different runnables, and both return early once the
 * activity is destroyed.
 */
package com.norsalix.art.activity;

import android.view.View;

import androidx.paging.PagedList;

import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.SwitchRunnable;
import com.ixvonix.lib.ResultCallback;
import com.ixvonix.lib.ScrollRefreshRunnable;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class PagedRefreshCallback implements ResultCallback.Listener {
    public final ThemeDetailActivity activity;
    public final PagedList<PaintingTaskBrief> pagedList;

    public PagedRefreshCallback(ThemeDetailActivity activity, PagedList<PaintingTaskBrief> pagedList) {
        this.activity = activity;
        this.pagedList = pagedList;
    }

    @Override
    public final void onSuccess(Object result) {
        Set set = (Set) result;
        NullChecks.checkParameterNotNull(set, "result");
        if (!activity.isDestroyed()) {
            // Example: a set {b} over briefs a, b gives a 0 and b 1, whatever they held before.
            for (PaintingTaskBrief brief : pagedList) {
                if (set.contains(brief.getId())) {
                    brief.setCollect(1);
                    continue;
                }
                brief.setCollect(0);
            }
            PaintingTaskListAdapter adapter = activity.paintingTaskAdapter;
            if (adapter == null) {
                NullChecks.throwUninitialized("paintingTaskAdapter");
                throw null;
            }
            adapter.updateTasks(pagedList);
            ThemeDetailActivity host = activity;
            View taskList = host.taskListView;
            if (taskList == null) {
                NullChecks.throwUninitialized("rvTaskList");
                throw null;
            }
            // post queues the runnable on the view's UI-thread queue, so it runs after this
            // callback and showTaskList have returned, with the adapter already holding the new
            // list.
            taskList.post(new ScrollRefreshRunnable(host, 9));
            activity.showTaskList();
        }
    }

    /**
     * On error the flags stay as they were, yet the list still goes to updateTasks so the screen
     * leaves its loading state.
     */
    @Override
    public final void onError(@NotNull Throwable e) {
        if (activity.isDestroyed()) {
            return;
        }
        PaintingTaskListAdapter adapter = activity.paintingTaskAdapter;
        if (adapter == null) {
            NullChecks.throwUninitialized("paintingTaskAdapter");
            throw null;
        }
        adapter.updateTasks(pagedList);
        ThemeDetailActivity host = activity;
        View taskList = host.taskListView;
        if (taskList == null) {
            NullChecks.throwUninitialized("rvTaskList");
            throw null;
        }
        taskList.post(new SwitchRunnable(host, 6));
        activity.showTaskList();
    }
}
