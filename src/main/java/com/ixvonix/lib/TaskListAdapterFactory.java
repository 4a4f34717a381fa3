package com.ixvonix.lib;

import android.content.Context;

/** Makes the list adapter of recommended pictures (the long-press preview's grid). */
public final class TaskListAdapterFactory {
    private TaskListAdapterFactory() {
    }

    public static PaintingTaskListAdapter create(Context context, int source, String themeId, boolean collectEnabled,
            int columns) {
        return PaintingTaskListAdapterFactory.create(context, source, themeId, null, collectEnabled);
    }
}
