package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** The pictures of a module event (their ids joined by ", "), kept in the app database. */
@Entity(tableName = "module_task_record")
public class ModuleTaskRecord {
    @PrimaryKey
    @NonNull
    public String id;
    public String taskIds;

    public ModuleTaskRecord(@NonNull String id, String taskIds) {
        this.id = id;
        this.taskIds = taskIds;
    }

    /** Kotlin default-args form: the ids start empty. */
    @Ignore
    public ModuleTaskRecord(@NonNull String id, int defaultsMask) {
        this(id, "");
    }
}
