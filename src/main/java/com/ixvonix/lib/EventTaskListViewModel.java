/*
 * Holds one event's picture list for a screen. The first getTasks call starts the request through
 * EventTaskRepository, and later calls return the same LiveData, so the list is fetched once per
 * view model and not again after a configuration change.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

/** The pictures of one event (by its key), loaded once (see {@link EventTaskViewModel}). */
public class EventTaskListViewModel extends AndroidViewModel {
    public final String key;
    private LiveData<ResultWrapper<List<PaintingTaskBrief>>> tasks;

    public EventTaskListViewModel(Application application, String key) {
        super(application);
        this.key = key;
    }

    public LiveData<ResultWrapper<List<PaintingTaskBrief>>> getTasks() {
        // A null field means no load has started yet; it is set once and then reused.
        if (tasks == null) {
            tasks = EventTaskRepository.load(key);
        }
        return tasks;
    }
}
