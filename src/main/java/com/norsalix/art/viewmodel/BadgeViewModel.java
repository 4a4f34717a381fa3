package com.norsalix.art.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ixvonix.lib.Lazies;
import com.ixvonix.lib.LazyValue;
import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.ExecuteStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievement badges of My Works: one badge for each number of finished pictures in
 * FINISHED_TARGETS, earned once the local database holds that many finished works.
 */
public final class BadgeViewModel extends AndroidViewModel {
    public static final int[] FINISHED_TARGETS = {1, 10, 50, 100};

    public final LazyValue<LiveData<List<Achievement>>> badges = Lazies.lazy(() -> {
        MediatorLiveData<List<Achievement>> result = new MediatorLiveData<>();
        LiveData<Integer> doneCount = AppDatabase.companion.getInstance().executeStateDao().observeCount(ExecuteStatus.Done.name());
        result.addSource(doneCount, count -> result.setValue(achievementsFor(count == null ? 0 : count)));
        return result;
    });

    public BadgeViewModel(@NonNull Application application) {
        super(application);
    }

    /** The badges, in target order, for this many finished pictures. */
    public static List<Achievement> achievementsFor(int finishedCount) {
        List<Achievement> list = new ArrayList<>();
        for (int target : FINISHED_TARGETS) {
            list.add(new Achievement("finish_" + target, target, finishedCount));
        }
        return list;
    }
}
