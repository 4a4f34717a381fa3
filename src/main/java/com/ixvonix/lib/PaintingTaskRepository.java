package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The task briefs the app has received this run, by id (the screens that load tasks put them
 * here), so other screens can find a task by its id. They are kept in {@link DataRepository#cache}.
 */
public final class PaintingTaskRepository {
    private static final LinkedHashMap<String, PaintingTaskBrief> briefs = DataRepository.cache;

    private PaintingTaskRepository() {
    }

    public static void put(PaintingTaskBrief brief) {
        synchronized (briefs) {
            briefs.put(brief.getId(), brief);
        }
    }

    public static void putAll(List<? extends PaintingTaskBrief> list) {
        synchronized (briefs) {
            for (PaintingTaskBrief brief : list) {
                briefs.put(brief.getId(), brief);
            }
        }
    }

    /** The known brief of the task, or null. */
    @Nullable
    public static PaintingTaskBrief getTaskBrief(String id) {
        synchronized (briefs) {
            return briefs.get(id);
        }
    }

    /** Up to max known tasks other than the given one that are not finished, in the order they came. */
    public static List<PaintingTaskBrief> getRecommendTasks(@Nullable String exceptId, int max) {
        List<PaintingTaskBrief> result = new ArrayList<>();
        List<PaintingTaskBrief> known;
        synchronized (briefs) {
            known = new ArrayList<>(briefs.values());
        }
        for (PaintingTaskBrief brief : known) {
            if (result.size() >= max) {
                break;
            }
            if (!brief.getId().equals(exceptId) && brief.getExecuteStatus() != ExecuteStatus.Done) {
                result.add(brief);
            }
        }
        return result;
    }

    /** The indexes of a module event's groups stored as finished. */
    public static List<Integer> getFinishedGroupIndexes(String eventId) {
        List<Integer> indexes = new ArrayList<>();
        ModuleEventRecord record = com.norsalix.art.database.AppDatabase.companion.getInstance().moduleEventDao().findById(eventId);
        if (record != null && record.finishedGroups != null) {
            for (String index : record.finishedGroups.split(",")) {
                if (!index.trim().isEmpty()) {
                    indexes.add(Integer.parseInt(index.trim()));
                }
            }
        }
        return indexes;
    }

    public static void clear() {
        synchronized (briefs) {
            briefs.clear();
        }
    }

    /** The known tasks of a kind (PaintingTaskBrief.taskType), in the order they came. */
    public static List<PaintingTaskBrief> getTasksByType(int taskType) {
        List<PaintingTaskBrief> list = new ArrayList<>();
        synchronized (briefs) {
            for (PaintingTaskBrief brief : briefs.values()) {
                if (brief.taskType == taskType) {
                    list.add(brief);
                }
            }
        }
        return list;
    }
}
