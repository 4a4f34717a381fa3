package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The tasks the player has unlocked (by ad, purchase or event props). */
public class UnlockTaskViewModel extends ViewModel {
    /** The settings key of the unlocked task ids. */
    public static final String KEY_UNLOCKED_TASK_IDS = "prefUnlockedTaskIds";

    private static final MutableLiveData<List<UnlockTaskInfo>> unlockTasks = new MutableLiveData<>(new ArrayList<>());
    /** The list last set or posted (null before any). */
    private static List<UnlockTaskInfo> posted;

    public LiveData<List<UnlockTaskInfo>> getUnlockTasks() {
        return unlockTasks;
    }

    public void unlock(String taskId, String type) {
        synchronized (unlockTasks) {
            publish(taskId, type);
        }
    }

    /** Stores the task as unlocked (from any thread); from names how ("event", "ad", ...). */
    public void unlockTask(String taskId, String from) {
        synchronized (unlockTasks) {
            HashSet<String> unlocked = Prefs.getStringSet(KEY_UNLOCKED_TASK_IDS);
            unlocked.add(taskId);
            Prefs.putStringSet(KEY_UNLOCKED_TASK_IDS, unlocked);
            publish(taskId, from);
        }
    }

    /** Adds the task to the list; a post not yet delivered is the latest list, so quick unlocks all stay. */
    private static void publish(String taskId, String type) {
        UnlockTaskInfo info = new UnlockTaskInfo();
        info.taskId = taskId;
        info.unlockType = type;
        posted = new ArrayList<>(posted != null ? posted : unlockTasks.getValue());
        posted.add(info);
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            unlockTasks.setValue(posted);
        } else {
            unlockTasks.postValue(posted);
        }
    }

    public static boolean isUnlocked(String taskId) {
        return Prefs.getStringSet(KEY_UNLOCKED_TASK_IDS).contains(taskId);
    }
}
