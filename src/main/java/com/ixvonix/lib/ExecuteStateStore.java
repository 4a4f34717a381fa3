package com.ixvonix.lib;

import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;

import java.util.List;

/** Every picture's stored state; reads the database, so call it off the main thread. */
public final class ExecuteStateStore {
    private ExecuteStateStore() {
    }

    public static List<ExecuteState> getAll() {
        return AppDatabase.companion.getInstance().executeStateDao().getAll();
    }
}
