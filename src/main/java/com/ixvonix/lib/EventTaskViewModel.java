/*
 * Holds one event's picture list for a screen. The first getTaskList call starts the load through
 * EventTaskRepository, and later calls return the same LiveData for as long as the view model
 * lives.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

/** The pictures of one event (by its key), loaded once. */
public class EventTaskViewModel extends AndroidViewModel {
    public final String key;
    private LiveData<ResultWrapper<List<PaintingTaskBrief>>> taskList;

    public EventTaskViewModel(Application application, String key) {
        super(application);
        this.key = key;
    }

    public LiveData<ResultWrapper<List<PaintingTaskBrief>>> getTaskList() {
        // Null only until the first call; after that the same LiveData is returned.
        if (taskList == null) {
            taskList = EventTaskRepository.load(key);
        }
        return taskList;
    }
}
