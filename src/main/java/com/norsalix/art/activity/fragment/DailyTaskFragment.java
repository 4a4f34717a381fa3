package com.norsalix.art.activity.fragment;

import android.graphics.Point;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.ActivityBooleanCallback;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.DailyCalendarDialog;
import com.ixvonix.lib.DailyConfig;
import com.ixvonix.lib.DailyTaskAdapter;
import com.ixvonix.lib.DailyTaskViewModel;
import com.ixvonix.lib.MultiDispatcher;
import com.ixvonix.lib.DateMonthFilter;
import com.ixvonix.lib.PagedLists;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskListModel;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.RewardFlow;
import com.ixvonix.lib.UnlockTaskViewModel;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.paintColor.calendarview.weiget.CalendarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The daily tab: one picture a day from the game's server. Today's picture sits on a card at the
 * top; the earlier days follow as date cells under month headers. In progress mode the earlier
 * days are locked until started, or until a rewarded video unlocks them.
 */
public class DailyTaskFragment extends PaintingTaskListFragment {
    /** Where the painting screen was opened from: "daily", "push" or null. */
    @Nullable
    public static String launchSource;
    /** The days unlocked by a rewarded video, as "yyyy-MM-dd". */
    public static final String PREF_UNLOCKED_DATES = "prefDailyUnlockDates";
    public static final int SPAN_COUNT = 4;

    /** Told when a day is picked elsewhere (the calendar): the list shows that day. */
    public interface TaskSelectListener {
        void onTaskSelected(int index, @NonNull PaintingTaskBrief task);
    }

    @Nullable
    public TaskSelectListener listener = this::showSelectedTask;
    /** The tasks unlocked in this run of the app; a day unlocked here is told to it. */
    public UnlockTaskViewModel unlockTaskViewModel;
    /** Set when a pull to refresh asked for the list again. */
    public boolean refreshRequested;
    /** The rows on show: today's card, month headers (no id) and date cells. */
    @NonNull
    private ArrayList<PaintingTaskBrief> taskList = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        unlockTaskViewModel = new ViewModelProvider(requireActivity()).get(UnlockTaskViewModel.class);
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new MultiDispatcher(this, 17));
    }

    @NonNull
    @Override
    protected Class<? extends PaintingTaskListModel> modelClass() {
        return DailyTaskViewModel.class;
    }

    @Override
    protected boolean isDailyList() {
        return true;
    }

    @NonNull
    @Override
    protected PaintingTaskListAdapter createAdapter() {
        return new DailyTaskAdapter(requireActivity());
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = paintingTaskAdapter.getItemViewType(position);
                return type == 1 || type == 3 ? SPAN_COUNT : 1;
            }
        });
        return layoutManager;
    }

    @NonNull
    public ArrayList<PaintingTaskBrief> getTaskList() {
        return taskList;
    }

    /**
     * Newest day first: today's card, then the earlier days with a header before each month.
     * Days still to come are left out, and so are the days of folded months (DateMonthFilter).
     */
    @Override
    protected void showTasks(@NonNull List<PaintingTaskBrief> tasks) {
        List<PaintingTaskBrief> days = new ArrayList<>();
        for (PaintingTaskBrief task : tasks) {
            if (task.beforeOrToday()) {
                days.add(task);
            }
        }
        Collections.sort(days, (a, b) -> b.getDate().compareTo(a.getDate()));
        List<PaintingTaskBrief> rows = new ArrayList<>();
        String month = null;
        for (int i = 0; i < days.size(); i++) {
            PaintingTaskBrief day = days.get(i);
            if (i > 0 && !(day.getDateYear() + "." + day.getDateMonth()).equals(month)) {
                month = day.getDateYear() + "." + day.getDateMonth();
                rows.add(PaintingTaskBrief.monthHeader(day.getDateYear(), day.getDateMonth()));
            }
            rows.add(day);
        }
        DailyTaskAdapter adapter = (DailyTaskAdapter) paintingTaskAdapter;
        DateMonthFilter filter = new DateMonthFilter(adapter);
        ArrayList<PaintingTaskBrief> shown = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (filter.invoke(i, rows.get(i))) {
                shown.add(rows.get(i));
            }
        }
        taskList = shown;
        ArrayList<String> openDates = new ArrayList<>();
        for (PaintingTaskBrief row : shown) {
            if (row.getDate() != null && isOpen(row)) {
                openDates.add(row.getDate());
            }
        }
        adapter.setFinishedDates(openDates);
        adapter.submitList(PagedLists.of(shown));
    }

    /**
     * Whether the day's picture opens without unlocking. Days are locked only where the list shows
     * locks (progress mode); there today's picture, one started and one unlocked are open.
     */
    public boolean isOpen(@NonNull PaintingTaskBrief task) {
        return !DailyConfig.isProgressMode()
                || !taskList.isEmpty() && taskList.get(0).equals(task)
                || task.getExecuteStatus() != ExecuteStatus.None
                || unlockedDates().contains(task.getDate());
    }

    @NonNull
    private static Set<String> unlockedDates() {
        return Prefs.getStringSet(PREF_UNLOCKED_DATES);
    }

    @Override
    public void onTaskClick(@NonNull Point clickPoint, @NonNull PaintingTaskBrief task) {
        PaintingTaskListAdapter.TaskActionListener.TaskActionDefaults.onTaskClick(task, clickPoint);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (isOpen(task)) {
            Analytics.logEvent(null, "DailyPage_Task_onClick");
            launchSource = "daily";
            openTask(task);
        } else {
            Analytics.logEvent(null, "DailyPage_LockedTask_onClick");
            TaskRewardCallback reward = new TaskRewardCallback(this, task);
            if (activity instanceof PaintingTaskListActivity) {
                reward.waiting = new ActivityBooleanCallback((PaintingTaskListActivity) activity, task);
                reward.waiting.invoke(true);
            }
            RewardFlow.show(activity, "unlock", rewardAdLocations, reward);
        }
    }

    /** The rewarded video for a locked day was watched: the day stays unlocked, and it opens. */
    public static void handleRewardTask(@NonNull DailyTaskFragment host, @NonNull PaintingTaskBrief brief) {
        Set<String> dates = unlockedDates();
        dates.add(brief.getDate());
        Prefs.putStringSet(PREF_UNLOCKED_DATES, dates);
        if (host.unlockTaskViewModel != null) {
            host.unlockTaskViewModel.unlock(brief.getId(), "reward");
        }
        Analytics.logEvent(null, "DailyPage_Task_unlocked");
        if (host.isAdded()) {
            host.onListRefresh();
            launchSource = "daily";
            host.openTask(brief);
        }
    }

    /** The calendar button: a sheet with the months since the first day, finished days marked. */
    @Override
    public void onCalendarClick() {
        if (DailyCalendarDialog.isOpen || !isAdded()) {
            return;
        }
        CalendarView.finishedDates.clear();
        PaintingTaskBrief first = null;
        for (PaintingTaskBrief row : taskList) {
            if (row.getDate() != null) {
                first = row;
                if (row.getExecuteStatus() == ExecuteStatus.Done) {
                    CalendarView.finishedDates.add(row.getDate());
                }
            }
        }
        DailyCalendarDialog dialog = new DailyCalendarDialog();
        if (first != null) {
            dialog.startDate = first.getDateYear() + "." + first.getDateMonth();
        }
        DailyCalendarDialog.isOpen = true;
        dialog.show(getChildFragmentManager(), "DailyCalendarDialog");
    }

    /** Scrolls to the day and frames it for a moment. */
    private void showSelectedTask(int index, @NonNull PaintingTaskBrief task) {
        if (index < 0 || index >= taskList.size() || rvTaskList == null) {
            return;
        }
        task.showBorder = true;
        paintingTaskAdapter.notifyItemChanged(index);
        rvTaskList.scrollToPosition(index);
    }
}
