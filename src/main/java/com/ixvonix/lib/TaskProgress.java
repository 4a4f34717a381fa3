package com.ixvonix.lib;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;

import java.util.HashMap;
import java.util.Map;

/** The status of every task the user has worked on, as live data (task id to status). */
public final class TaskProgress {
    public final MutableLiveData<Map<String, ExecuteStatus>> liveData = new MutableLiveData<>();

    /** Reads the stored progress again and hands it to the observers. */
    public void refresh() {
        Map<String, ExecuteStatus> states = new HashMap<>();
        for (ExecuteState state : TaskStateStore.getAll()) {
            states.put(state.id, ExecuteStatus.valueOf(state.status));
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(states);
        } else {
            liveData.postValue(states);
        }
    }
}
