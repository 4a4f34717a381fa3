package com.ixvonix.lib;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

/** The pictures of the player's collection ({@link CollectStore}), with the player's progress on each. */
public class CollectTaskListModel extends PaintingTaskListModel {
    @Override
    public void loadTasks() {
        List<PaintingTaskBrief> collected = CollectStore.collectedTasks(PaintingApplication.getInstance());
        for (PaintingTaskBrief brief : collected) {
            TaskStateStore.apply(brief);
        }
        error.setValue(null);
        tasks.setValue(collected);
    }

    /** The collection may have changed on another screen: it is read again. */
    @Override
    public void refreshStates() {
        loadTasks();
    }
}
