package com.ixvonix.lib;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;
import java.util.Set;

/** The user's progress on each task, kept in the app database. */
public final class TaskStateStore {
    /** The settings key (plus the module id) of a module event's claimed rewards. */
    public static final String KEY_CLAIMED_REWARDS = "prefModuleClaimedRewards_";

    private TaskStateStore() {
    }

    public static ExecuteState getExecuteState(String taskId) {
        return AppDatabase.companion.getInstance().executeStateDao().find(taskId);
    }

    public static ExecuteStatus getExecuteStatus(String taskId) {
        ExecuteState state = getExecuteState(taskId);
        return state == null ? ExecuteStatus.None : ExecuteStatus.valueOf(state.status);
    }

    public static List<ExecuteState> getAll() {
        return AppDatabase.companion.getInstance().executeStateDao().getAll();
    }

    /** Stores the task's new status and tells the observers of the task progress. */
    public static void setExecuteStatus(String taskId, ExecuteStatus status) {
        ExecuteState state = new ExecuteState(taskId, status.name(), System.currentTimeMillis());
        AppDatabase.companion.getInstance().executeStateDao().insert(state);
        CloudSyncManager.markChanged(PaintingApplication.getInstance(), SaveKeyProvider.TYPE_EXECUTE_STATE);
        if (DataRepository.repositoryLazy.isInitialized()) {
            DataRepository.repositoryLazy.getValue().taskProgress.refresh();
        }
    }

    /** The rewards claimed in the module event moduleId. */
    public static Set<String> getClaimedRewardSet(String moduleId) {
        return Prefs.getStringSet(KEY_CLAIMED_REWARDS + moduleId);
    }

    /** Copies the stored progress into a brief from the server. */
    public static void apply(PaintingTaskBrief brief) {
        ExecuteState state = getExecuteState(brief.getId());
        brief.setExecuteStatus(state == null ? ExecuteStatus.None : ExecuteStatus.valueOf(state.status));
        brief.setLastUpdateTime(state == null ? 0L : state.lastUpdateTime);
    }
}
