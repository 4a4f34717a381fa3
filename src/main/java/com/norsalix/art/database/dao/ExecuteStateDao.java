/*
 * Room queries over the execute_state table of per-picture progress, looked up by task id or
 * filtered by status name.
 */
package com.norsalix.art.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norsalix.art.database.entity.ExecuteState;

import java.util.List;

@Dao
public interface ExecuteStateDao {
    /** The pictures in one state, the most recently painted first. */
    @Query("SELECT * FROM execute_state WHERE status = :status ORDER BY lastUpdateTime DESC")
    LiveData<List<ExecuteState>> observeByStatus(String status);

    /**
     * Unlike observeByStatus, this runs once and returns rows in no set order.
     */
    @Query("SELECT * FROM execute_state WHERE status = :status")
    List<ExecuteState> findByStatus(String status);

    @Query("SELECT * FROM execute_state")
    List<ExecuteState> getAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM execute_state WHERE id = :id")
    ExecuteState find(String id);

    @Query("SELECT COUNT(*) FROM execute_state WHERE status = :status")
    LiveData<Integer> observeCount(String status);

    /**
     * With REPLACE, inserting a state whose id already exists overwrites that row, so this call
     * also updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ExecuteState... states);

    /**
     * Ids missing from the table are skipped, and an empty list deletes nothing.
     */
    @Query("DELETE FROM execute_state WHERE id IN (:ids)")
    void deleteByIds(List<String> ids);
}
