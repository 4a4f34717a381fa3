/*
 * Keeps each collected task in the app's preferences in three parts: its id in one string set, its
 * brief as Gson JSON, and the time it was collected under the JSON key plus "_time". setCollected
 * writes or removes all three in one editor, and collectedTasks rebuilds briefs from the JSON and
 * orders them by those times.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The player's collection: the tasks the collect toggles keep, newest first, stored in the
 * settings (ids in "prefCollectedTaskIds", each task's brief as JSON under "prefCollectedTask_" + id).
 */
public final class CollectStore {
    public static final String KEY_IDS = "prefCollectedTaskIds";
    private static final String KEY_TASK = "prefCollectedTask_";

    private CollectStore() {
    }

    public static Set<String> collectedIds(Context context) {
        return PreferenceUtils.getStringSet(context, KEY_IDS);
    }

    public static boolean isCollected(Context context, String taskId) {
        return collectedIds(context).contains(taskId);
    }

    /** Adds the task to the collection or takes it out. */
    public static void setCollected(Context context, PaintingTaskBrief task, boolean collected) {
        Set<String> ids = collectedIds(context);
        SharedPreferences.Editor editor = Prefs.getPreferences(context).edit();
        if (collected) {
            ids.add(task.getId());
            editor.putString(KEY_TASK + task.getId(), new Gson().toJson(task));
            editor.putLong(KEY_TASK + task.getId() + "_time", System.currentTimeMillis());
        } else {
            ids.remove(task.getId());
            editor.remove(KEY_TASK + task.getId()).remove(KEY_TASK + task.getId() + "_time");
        }
        // The id set and the task keys go out in a single apply, so they are saved together.
        editor.putStringSet(KEY_IDS, ids).apply();
        // Mirrors the choice on the passed brief, so the next toggle that reads isCollect flips it
        // back.
        task.setCollect(collected ? 1 : 0);
    }

    /** The collected tasks, the last collected first. */
    public static List<PaintingTaskBrief> collectedTasks(Context context) {
        SharedPreferences prefs = Prefs.getPreferences(context);
        List<PaintingTaskBrief> tasks = new ArrayList<>();
        for (String id : collectedIds(context)) {
            PaintingTaskBrief brief = new Gson().fromJson(prefs.getString(KEY_TASK + id, null), PaintingTaskBrief.class);
            // An id with no saved JSON gives null from Gson and is skipped.
            if (brief != null) {
                brief.setCollect(1);
                tasks.add(brief);
            }
        }
        // b is read before a, so the larger time sorts first; a task with no saved time counts as
        // 0 and goes last.
        tasks.sort((a, b) -> Long.compare(prefs.getLong(KEY_TASK + b.getId() + "_time", 0L),
                prefs.getLong(KEY_TASK + a.getId() + "_time", 0L)));
        return tasks;
    }
}
