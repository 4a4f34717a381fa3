package com.norsalix.art.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** How far the player got with one picture: its task id, ExecuteStatus name and last change. */
@Entity(tableName = "execute_state")
public class ExecuteState {
    @PrimaryKey
    @NonNull
    public String id;
    /** An ExecuteStatus name: "None", "Processing" or "Done". */
    public String status;
    /** When the picture was last painted, in milliseconds. */
    public long lastUpdateTime;

    public ExecuteState(@NonNull String id, String status, long lastUpdateTime) {
        this.id = id;
        this.status = status;
        this.lastUpdateTime = lastUpdateTime;
    }
}
