package com.ixvonix.lib;

import com.norsalix.art.database.AppDatabase;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;

import java.util.ArrayList;

/** The pictures in one state; reads the database, so call it off the main thread. */
public final class ExecuteStateRepository {
    public static final ExecuteStateRepository INSTANCE = new ExecuteStateRepository();

    private ExecuteStateRepository() {
    }

    public static ArrayList<ExecuteState> findByStatus(ExecuteStatus status) {
        return new ArrayList<>(AppDatabase.companion.getInstance().executeStateDao().findByStatus(status.name()));
    }
}
