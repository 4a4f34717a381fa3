package com.ixvonix.lib;

import com.google.gson.Gson;
import com.norsalix.art.model.TaskFinishRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The finished paintings, kept in the settings as JSON (a picture finished again counts once). */
public final class TaskFinishRecords {
    static final String KEY_RECORDS = "prefTaskFinishRecords";
    private static final Gson GSON = new Gson();

    private TaskFinishRecords() {
    }

    public static synchronized List<TaskFinishRecord> getAll() {
        String json = Prefs.getString(KEY_RECORDS);
        List<TaskFinishRecord> records = json == null ? null : GSON.fromJson(json, new TaskFinishRecordListType().getType());
        return records == null ? new ArrayList<>() : records;
    }

    /** Records the picture as finished now; false when it was finished before. */
    public static synchronized boolean add(String taskId, long time) {
        List<TaskFinishRecord> records = getAll();
        for (TaskFinishRecord record : records) {
            if (record.taskId.equals(taskId)) {
                return false;
            }
        }
        records.add(new TaskFinishRecord(taskId, time));
        Prefs.putString(KEY_RECORDS, GSON.toJson(records));
        return true;
    }

    /** How many pictures were finished on the day of the given time. */
    public static int countOnDay(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar other = Calendar.getInstance();
        int count = 0;
        for (TaskFinishRecord record : getAll()) {
            other.setTimeInMillis(record.finishTime);
            if (other.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && other.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                count++;
            }
        }
        return count;
    }
}
