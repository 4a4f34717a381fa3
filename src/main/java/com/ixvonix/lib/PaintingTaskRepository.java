package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The task briefs the app has received this run, by id (the screens that load tasks put them
 * here), so other screens can find a task by its id.
 */
public final class PaintingTaskRepository {
    private static final LinkedHashMap<String, PaintingTaskBrief> briefs = new LinkedHashMap<>();

    private PaintingTaskRepository() {
    }

    public static synchronized void put(PaintingTaskBrief brief) {
        briefs.put(brief.getId(), brief);
    }

    public static synchronized void putAll(List<? extends PaintingTaskBrief> list) {
        for (PaintingTaskBrief brief : list) {
            briefs.put(brief.getId(), brief);
        }
    }

    /** The known brief of the task, or null. */
    @Nullable
    public static synchronized PaintingTaskBrief getTaskBrief(String id) {
        return briefs.get(id);
    }

    /** Up to max known tasks other than the given one that are not finished, in the order they came. */
    public static synchronized List<PaintingTaskBrief> getRecommendTasks(@Nullable String exceptId, int max) {
        List<PaintingTaskBrief> result = new ArrayList<>();
        for (PaintingTaskBrief brief : briefs.values()) {
            if (result.size() >= max) {
                break;
            }
            if (!brief.getId().equals(exceptId) && brief.getExecuteStatus() != ExecuteStatus.Done) {
                result.add(brief);
            }
        }
        return result;
    }

    public static synchronized void clear() {
        briefs.clear();
    }

    /** The known tasks of a kind (PaintingTaskBrief.taskType), in the order they came. */
    public static synchronized List<PaintingTaskBrief> getTasksByType(int taskType) {
        List<PaintingTaskBrief> list = new java.util.ArrayList<>();
        for (PaintingTaskBrief brief : briefs.values()) {
            if (brief.taskType == taskType) {
                list.add(brief);
            }
        }
        return list;
    }
}
