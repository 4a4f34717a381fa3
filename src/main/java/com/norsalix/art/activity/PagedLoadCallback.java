/*
 * Applies a finished lookup to one page of painting briefs on the theme detail screen. On success,
 * the result set of ids sets each brief's collect flag. Both outcomes then pass the same list to
 * the activity's adapter with submitList. In a staggered layout, if the last brief's id equals the
 * activity's pendingScrollTaskId, that id is cleared and an action is posted 20 ms later. Both end
 * in the list state and do nothing once the activity is destroyed.
 */
package com.norsalix.art.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.paging.PagedList;

import com.ixvonix.lib.ListUtils;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PendingScrollAction;
import com.ixvonix.lib.PendingScrollRunnable;
import com.ixvonix.lib.ResultCallback;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class PagedLoadCallback implements ResultCallback.Listener {
    public final ThemeDetailActivity activity;
    public final PagedList<PaintingTaskBrief> pagedList;

    public PagedLoadCallback(ThemeDetailActivity activity, PagedList<PaintingTaskBrief> pagedList) {
        this.activity = activity;
        this.pagedList = pagedList;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a Set of ids. Every brief is overwritten, so flags from an earlier
        // pass are not kept: a set {a, c} over briefs a, b, c gives 1, 0, 1.
        Set set = (Set) result;
        NullChecks.checkParameterNotNull(set, "result");
        if (!activity.isDestroyed()) {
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
                // throw null ends the branch in any case, raising a NullPointerException should
                // the call above return.
                throw null;
            }
            adapter.submitList(pagedList);
            PaintingTaskListAdapter layoutAdapter = activity.paintingTaskAdapter;
            if (layoutAdapter == null) {
                NullChecks.throwUninitialized("paintingTaskAdapter");
                throw null;
            }
            if (layoutAdapter.isStaggeredLayout()) {
                PaintingTaskBrief lastBrief = ListUtils.lastOrNull(pagedList);
                // Clearing the id before posting means a later page finds null here, so the
                // follow-up action is posted once per opened painting.
                if (NullChecks.areEqual(lastBrief != null ? lastBrief.getId() : null, activity.pendingScrollTaskId)) {
                    activity.pendingScrollTaskId = null;
                    // The handler is bound to the main looper explicitly, so the action runs on
                    // the UI thread whichever thread delivers this callback.
                    Handler handler = new Handler(Looper.getMainLooper());
                    ThemeDetailActivity host = activity;
                    handler.postDelayed(new PendingScrollAction(host, 14), 20L);
                }
            }
            activity.showTaskList();
        }
    }

    /**
     * The error path leaves the collect flags as they were but still submits the list and leaves
     * the loading state.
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
        adapter.submitList(pagedList);
        PaintingTaskListAdapter layoutAdapter = activity.paintingTaskAdapter;
        if (layoutAdapter == null) {
            NullChecks.throwUninitialized("paintingTaskAdapter");
            throw null;
        }
        if (layoutAdapter.isStaggeredLayout()) {
            PaintingTaskBrief lastBrief = ListUtils.lastOrNull(pagedList);
            if (NullChecks.areEqual(lastBrief != null ? lastBrief.getId() : null, activity.pendingScrollTaskId)) {
                activity.pendingScrollTaskId = null;
                Handler handler = new Handler(Looper.getMainLooper());
                ThemeDetailActivity host = activity;
                handler.postDelayed(new PendingScrollRunnable(host, 15), 20L);
            }
        }
        activity.showTaskList();
    }
}
