/*
 * Room access to module_task_record rows by id: one lookup, and an insert that overwrites any row
 * sharing the id.
 */
package com.ixvonix.lib;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/** Reads and writes ModuleTaskRecord rows. */
@Dao
public interface ModuleTaskRecordDaoImpl {
    @Query("SELECT * FROM module_task_record WHERE id = :id")
    ModuleTaskRecord findById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ModuleTaskRecord record);
}
