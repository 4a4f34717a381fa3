package com.ixvonix.lib;

import android.content.Context;

/** Makes the list adapter of a theme's pictures (the theme page's grid). */
public final class PaintingTaskListAdapterFactory {
    private PaintingTaskListAdapterFactory() {
    }

    public static PaintingTaskListAdapter create(Context context, int source, String themeId, Object host,
            Boolean collectEnabled) {
        return new PaintingTaskListAdapter(context, collectEnabled, false, false, false, false, 0, false, source, themeId, false);
    }
}
