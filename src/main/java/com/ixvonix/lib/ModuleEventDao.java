/*
 * Room access to module_event rows keyed by event id: a lookup, an insert that replaces any row
 * with the same id, and an update.
 */
package com.ixvonix.lib;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

/** The stored module events. */
@Dao
public interface ModuleEventDao {
    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM module_event WHERE id = :id")
    ModuleEventRecord findById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ModuleEventRecord record);

    @Update
    void update(ModuleEventRecord record);
}
