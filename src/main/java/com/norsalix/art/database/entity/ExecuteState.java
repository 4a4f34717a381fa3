package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** How far the user has got with one task (ExecuteStatus name) and when it last changed. */
@Entity(tableName = "execute_state")
public class ExecuteState {
    @PrimaryKey
    @NonNull
    public String taskId = "";
    @NonNull
    public String status = "None";
    public long lastUpdateTime;
}
