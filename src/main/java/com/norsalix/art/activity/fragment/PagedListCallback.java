/*
 * Handles each paged task result for DailyBadgeFragment. On success with a list, it installs a
 * fresh grid layout manager, may announce a newly unlocked badge, and submits the list. When the
 * fragment has the open_today_task argument, it also scrolls to or opens today's task once.
 * Non-success results and null lists are ignored, so the refresh spinner keeps running until a
 * usable page arrives.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.DailyTaskViewModel;
import com.ixvonix.lib.DeviceUtils;
import com.ixvonix.lib.FragmentDailyBadgeBinding;
import com.ixvonix.lib.HalloweenDailyAdapter;
import com.ixvonix.lib.IndexedRunnable;
import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.ResultStatus;
import com.ixvonix.lib.ResultWrapper;
import com.ixvonix.lib.Toaster;
import kotlin.Unit;
import com.norsalix.art.model.PaintingTaskBrief;

public final class PagedListCallback extends LambdaBase implements ClickHandler {
    public final FragmentActivity parentActivity;
    public final DailyBadgeFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        ResultWrapper result = (ResultWrapper) obj;
        if (result.status == ResultStatus.SUCCESS) {
            PagedList pagedList = (PagedList) result.data;
            if (pagedList != null) {
                final FragmentActivity parentActivity = this.parentActivity;
                final DailyBadgeFragment fragment = this.fragment;
                // A new layout manager is built for each page: 4 columns on tablets and 2 on
                // phones, as in onViewCreated.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getContext(), DeviceUtils.isTablet(fragment.getContext()) ? 4 : 2);
                gridLayoutManager.setOrientation(1);
                // The toast shows only when a badge key is pending and that badge now reads as
                // unlocked. Clearing the key stops later pages from repeating it.
                if (fragment.pendingBadgeKey.length() > 0 && fragment.getPumpkinViewModel().isBadgeUnlocked(fragment.pendingBadgeKey)) {
                    String string = parentActivity.getResources().getString(R.string.unlock_badge_success_tips);
                    KotlinChecks.checkValueNotNull(string, "parentActivity.resources\u2026nlock_badge_success_tips)");
                    Toaster.Companion.fromText(parentActivity, string, 1).show();
                    fragment.pendingBadgeKey = "";
                }
                gridLayoutManager.setSpanSizeLookup(new DailyBadgeSpanSizeLookup(fragment));
                FragmentDailyBadgeBinding binding = fragment.binding;
                if (binding == null) {
                    KotlinChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.rvPaintList.setLayoutManager(gridLayoutManager);
                PaintingTaskListAdapter paintingTaskListAdapter = fragment.adapter;
                if (paintingTaskListAdapter != null) {
                    paintingTaskListAdapter.submitPagedList(pagedList);
                }
                Bundle arguments = fragment.getArguments();
                // open_today_task is handled once: it is removed from the arguments after
                // handling. Removal happens only when the snapshot is non-empty, so an empty page
                // leaves the flag for the next one.
                if (arguments != null ? arguments.getBoolean("open_today_task", false) : false) {
                    if (!pagedList.snapshot().isEmpty()) {
                        // Reading the lazy creates the DailyTaskViewModel in the fragment's store
                        // before findTodayTask picks today's task from the snapshot.
                        fragment.dailyBadgeViewModel.getValue();
                        PaintingTaskBrief todayTask = DailyTaskViewModel.findTodayTask(pagedList.snapshot());
                        // A badge task is only scrolled to. The post runs only when the index is
                        // within the adapter's count: index 5 with 11 items posts, while index -1
                        // (not found) does nothing.
                        if (todayTask.isDailyBadgeTask()) {
                            int indexOf = pagedList.indexOf(todayTask);
                            PaintingTaskListAdapter paintingTaskListAdapter2 = fragment.adapter;
                            int itemCount = paintingTaskListAdapter2 != null ? paintingTaskListAdapter2.getItemCount() : 0;
                            boolean inRange;
                            if (indexOf >= 0 && indexOf < itemCount) {
                                inRange = true;
                            } else {
                                inRange = false;
                            }
                            if (inRange) {
                                FragmentDailyBadgeBinding binding2 = fragment.binding;
                                if (binding2 == null) {
                                    KotlinChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                binding2.rvPaintList.post(new IndexedRunnable(fragment, indexOf, 3));
                            }
                        } else if (KotlinChecks.areEqual(DailyTaskFragment.launchSource, "push")) {
                            // Arriving from a push, a locked task is unlocked when the count is at
                            // least 300, where a missing count is 0. With fewer pumpkins, the
                            // low-pumpkin dialog shows. An unlocked task opens directly, as does a
                            // task from any other source.
                            if (!todayTask.isUnlockDailyBadge()) {
                                Long l = fragment.getPumpkinRewardViewModel().pumpkinCount.getValue();
                                if (l == null) {
                                    l = 0L;
                                }
                                KotlinChecks.checkValueNotNull(l, "pumpkinRewardViewModel.pumpkinCount.value ?: 0");
                                if (l.longValue() >= 300) {
                                    fragment.getPumpkinRewardViewModel().unlockTask(parentActivity, todayTask.getId());
                                    fragment.getPumpkinRewardViewModel().consumeUnlockCost(parentActivity);
                                    HalloweenDailyAdapter dailyAdapter = fragment.adapter;
                                    if (dailyAdapter != null) {
                                        // Reread so that the redraw inside openUnlockedDailyTask
                                        // shows the task as unlocked.
                                        dailyAdapter.unlockedTaskIds = Prefs.getStringSet(dailyAdapter.context, "prefHalloweenDailyUnlockTaskIdSet");
                                    }
                                    DailyBadgeFragment.openUnlockedDailyTask(fragment, todayTask);
                                } else {
                                    DailyBadgeFragment.showPumpkinPropsLowDialog(fragment, parentActivity);
                                }
                            } else {
                                DailyBadgeFragment.openUnlockedDailyTask(fragment, todayTask);
                            }
                        } else {
                            DailyBadgeFragment.openUnlockedDailyTask(fragment, todayTask);
                        }
                        Bundle arguments2 = fragment.getArguments();
                        if (arguments2 != null) {
                            arguments2.remove("open_today_task");
                        }
                    }
                }
                FragmentDailyBadgeBinding binding3 = fragment.binding;
                if (binding3 != null) {
                    // The spinner stops only on this success path.
                    binding3.refreshLayout.setRefreshing(false);
                } else {
                    KotlinChecks.throwUninitialized("binding");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PagedListCallback(FragmentActivity fragmentActivity, DailyBadgeFragment dailyBadgeFragment) {
        super(1);
        this.parentActivity = fragmentActivity;
        this.fragment = dailyBadgeFragment;
    }
}
