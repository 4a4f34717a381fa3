package com.ixvonix.lib;

import android.app.Activity;

/** Opens a picture of a theme for painting (the launcher of the flavours with their own painting start). */
public final class PaintingLauncher {
    private PaintingLauncher() {
    }

    public static void openPainting(Activity activity, String taskId, String from, String themeKey, String themeName,
            String themeBrief, String themePreview, String moduleKey) {
        TaskLauncher.startTaskWithTheme(activity, taskId, from, themeKey, themeName, themeBrief, themePreview, moduleKey);
    }

    /** Opens the task's painting screen, from the page named by from. */
    public static void launch(Activity activity, String taskId, String from) {
        TaskLauncher.startTask(activity, taskId, from);
    }
}
