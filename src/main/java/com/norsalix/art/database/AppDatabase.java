package com.norsalix.art.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.database.dao.ExecuteStateDao;
import com.norsalix.art.database.entity.ExecuteState;

/** The app's local store. Its queries are small and also run on the main thread. */
@Database(entities = {ExecuteState.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;
    private static Context instanceContext;

    public abstract ExecuteStateDao executeStateDao();

    public static AppDatabase getInstance() {
        return getInstance(PaintingApplication.getInstance());
    }

    /** One database per application (a new application, as in each test, opens its own). */
    public static AppDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instanceContext != app) {
            synchronized (AppDatabase.class) {
                if (instance == null || instanceContext != app) {
                    instanceContext = app;
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "painting.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

}
