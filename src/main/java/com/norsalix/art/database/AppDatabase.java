package com.norsalix.art.database;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixvonix.lib.ModuleEventDao;
import com.ixvonix.lib.ModuleEventRecord;
import com.ixvonix.lib.ModuleTaskRecord;
import com.ixvonix.lib.ModuleTaskRecordDaoImpl;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.database.dao.ExecuteStateDao;
import com.norsalix.art.database.entity.ExecuteState;

/** The app's local store: the player's progress on each picture. */
@Database(entities = {ExecuteState.class, ModuleEventRecord.class, ModuleTaskRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final Companion companion = new Companion();

    public abstract ExecuteStateDao executeStateDao();

    public abstract ModuleEventDao moduleEventDao();

    public abstract ModuleTaskRecordDaoImpl moduleTaskRecordDao();

    public static final class Companion {
        private AppDatabase instance;
        private Application owner;

        private Companion() {
        }

        /** The database of the running app, opened on first use. */
        public synchronized AppDatabase getInstance() {
            Application application = PaintingApplication.getInstance();
            if (instance == null || owner != application) {
                // small lookups by task id also run on the main thread (Discover applies the
                // stored progress to the lists the server sends)
                instance = Room.databaseBuilder(application, AppDatabase.class, "painting.db").allowMainThreadQueries().build();
                owner = application;
            }
            return instance;
        }
    }
}
