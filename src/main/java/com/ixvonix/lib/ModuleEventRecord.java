package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** What the device keeps of a module event: the indexes of its finished groups, comma separated. */
@Entity(tableName = "module_event")
public class ModuleEventRecord {
    @PrimaryKey
    @NonNull
    public String id;
    public String finishedGroups;

    public ModuleEventRecord(@NonNull String id, String finishedGroups) {
        this.id = id;
        this.finishedGroups = finishedGroups;
    }
}
