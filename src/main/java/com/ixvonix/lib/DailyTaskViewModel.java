package com.ixvonix.lib;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

/** The daily pictures as the server serves them (the daily tab's model). */
public class DailyTaskViewModel extends PaintingTaskListModel {
    private final MediatorLiveData<ResultWrapper<List<PaintingTaskBrief>>> taskResult = new MediatorLiveData<>();

    public DailyTaskViewModel() {
        daily = true;
        taskResult.addSource(tasks, list -> taskResult.setValue(ResultWrapper.Companion.success(list)));
        taskResult.addSource(error, message -> {
            if (message != null) {
                taskResult.setValue(ResultWrapper.Companion.error(message));
            }
        });
    }

    /** Loads the daily pictures again (the daily detail page's pull to refresh). */
    public void refresh() {
        loadTasks();
    }

    /** Emits each load of the daily pictures, or its failure. */
    public LiveData<ResultWrapper<List<PaintingTaskBrief>>> getTaskResult() {
        return taskResult;
    }

    /** The picture of today, or null when the list has none. */
    @Nullable
    public static PaintingTaskBrief findTodayTask(List<PaintingTaskBrief> tasks) {
        for (PaintingTaskBrief task : tasks) {
            if (task != null && task.getDate() != null && task.beforeOrToday()
                    && task.getDate().equals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()))) {
                return task;
            }
        }
        return null;
    }
}
