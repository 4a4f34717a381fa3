/*
 * Starts the painting activity for one task id, handing the source, theme and module details to
 * PaintingTaskActivity's intent builder.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/** Opens a task, with its theme and module, in the painting screen. */
public final class NewPaintingLauncher {
    private NewPaintingLauncher() {
    }

    public static void launch(Activity activity, String id, String from, String themeKey, String themeName,
            String themeBrief, String themePreview, String moduleKey) {
        // Only the id goes into the brief; the other arguments pass straight to the intent
        // builder.
        activity.startActivity(PaintingTaskActivity.newIntent(activity, new PaintingTaskBrief(id), from, themeKey,
                themeName, themeBrief, themePreview, moduleKey));
    }
}
