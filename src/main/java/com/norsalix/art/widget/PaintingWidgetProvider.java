/*
 * Draws every widget instance from one saved count of finished pictures, which WidgetHelper writes
 * before it calls draw; a tap on the count opens the picture list activity. onUpdate first grants
 * a one-off hint reward when a saved flag asks for it, then redraws through the same draw method.
 */
package com.norsalix.art.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.IapProducts;
import com.ixvonix.lib.PrefUtils;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/** The home-screen widget: the player's finished pictures; a tap opens the app. */
public final class PaintingWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        // A widget added with the guide's hint option chosen brings the option's hints, once.
        if (PrefUtils.getBoolean(context, "prefAddWidgetHintReward", false)) {
            // The flag is cleared before the hints are added, so a later update does not grant
            // them again.
            PrefUtils.putBoolean(context, "prefAddWidgetHintReward", false);
            IapProducts.addHints(context, FirebaseRemoteConfigManager.Companion.get().getWidgetRewardConfig().first.intValue());
        }
        draw(context, manager, ids);
    }

    static void draw(Context context, AppWidgetManager manager, int[] ids) {
        int finished = Prefs.getPreferences(context).getInt(WidgetHelper.PREF_FINISHED_COUNT, 0);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_painting);
        // The count chooses the plural form and is also passed as the format argument.
        views.setTextViewText(R.id.tv_widget_finished, context.getResources().getQuantityString(R.plurals.widget_finished_n, finished, finished));
        // FLAG_IMMUTABLE stops the launch intent from being changed by whoever fires it.
        views.setOnClickPendingIntent(R.id.tv_widget_finished, PendingIntent.getActivity(context, 0,
                PaintingTaskListActivity.IntentFactory.createIntent(context), PendingIntent.FLAG_IMMUTABLE));
        // One RemoteViews goes to all the given ids, so every instance shows the same count.
        manager.updateAppWidget(ids, views);
    }
}
