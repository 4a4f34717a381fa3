package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.List;

/** The tasks the player has unlocked (by ad, purchase or event props). */
public class UnlockTaskViewModel extends ViewModel {
    private static final MutableLiveData<List<UnlockTaskInfo>> unlockTasks = new MutableLiveData<>(new ArrayList<>());

    public LiveData<List<UnlockTaskInfo>> getUnlockTasks() {
        return unlockTasks;
    }

    public void unlock(String taskId, String type) {
        List<UnlockTaskInfo> list = new ArrayList<>(unlockTasks.getValue());
        UnlockTaskInfo info = new UnlockTaskInfo();
        info.taskId = taskId;
        info.unlockType = type;
        list.add(info);
        unlockTasks.setValue(list);
    }
}
