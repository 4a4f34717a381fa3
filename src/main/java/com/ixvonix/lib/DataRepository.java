package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.LinkedHashMap;

/**
 * The app's shared data: task briefs seen so far, the user's task progress, the exhibition reward
 * state and the cloud sync. It is made on first use.
 */
public final class DataRepository {
    /** Task briefs by id, as the server sent them. */
    public static final LinkedHashMap<String, PaintingTaskBrief> cache = new LinkedHashMap<>();
    public static final LazyValue<DataRepository> repositoryLazy = Lazies.lazy(DataRepository::new);

    final TaskProgress taskProgress = new TaskProgress();
    /** The day the exhibition reward was last claimed ("yyyy-MM-dd"), null if never. */
    final MutableLiveData<String> userExhibitions = new MutableLiveData<>();

    private DataRepository() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static SyncManager getSyncManager() {
            repositoryLazy.getValue();
            return SyncManager.INSTANCE;
        }

        /** The exhibition reward state, read afresh from the settings. */
        public static LiveData<String> getUserExhibitions() {
            MutableLiveData<String> data = repositoryLazy.getValue().userExhibitions;
            data.setValue(Prefs.getString("prefGetExhibitionRewardDate"));
            return data;
        }

        /** Records today's exhibition reward claim. */
        public static void claimExhibitionReward() {
            String today = DateFormatter.formatDate(0L, 3);
            Prefs.putString("prefGetExhibitionRewardDate", today);
            repositoryLazy.getValue().userExhibitions.setValue(today);
        }

        /** The task progress, read afresh from the database. */
        public static TaskProgress getTaskProgress() {
            TaskProgress progress = repositoryLazy.getValue().taskProgress;
            progress.refresh();
            return progress;
        }
    }
}
