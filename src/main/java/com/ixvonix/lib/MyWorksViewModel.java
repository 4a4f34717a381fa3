package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.model.ExecuteStatus;

/** The My Works tab's data from the local database. */
public final class MyWorksViewModel extends AndroidViewModel {
    private LiveData<Integer> doneCount;

    public MyWorksViewModel(@NonNull Application application) {
        super(application);
    }

    /** Emits the number of finished works each time the player's local progress changes. */
    public LiveData<Integer> getLocalInProgressChanged() {
        if (doneCount == null) {
            doneCount = AppDatabase.companion.getInstance().executeStateDao().observeCount(ExecuteStatus.Done.name());
        }
        return doneCount;
    }
}
