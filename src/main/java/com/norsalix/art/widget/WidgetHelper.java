/*
 * Saves the finished count to preferences, then redraws every placed PaintingWidgetProvider
 * instance through its draw method, which reads that count back.
 */
package com.norsalix.art.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.ixvonix.lib.Prefs;

/** Keeps the home-screen widget's data and redraws the widgets on the home screen. */
public final class WidgetHelper {
    public static final String PREF_FINISHED_COUNT = "prefWidgetFinishedCount";

    private final Context context;

    public WidgetHelper(Context context) {
        // Keeps the application context, so a helper that lives a long time does not keep an
        // Activity alive.
        this.context = context.getApplicationContext();
    }

    public void updateWidget(WidgetDataInfo info) {
        Prefs.getPreferences(context).edit().putInt(PREF_FINISHED_COUNT, info.finishedCount).apply();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Finds every placed instance of the provider; when none is placed, the redraw has nothing
        // to update.
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, PaintingWidgetProvider.class));
        PaintingWidgetProvider.draw(context, manager, ids);
    }
}
