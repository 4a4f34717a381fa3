/*
 * Passes the widget data to the activity's widget helper so that updateWidget applies it. Nothing
 * else happens.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.widget.WidgetDataInfo

class WidgetDataCoroutine(
    private val activity: PaintingTaskListActivity,
    private val info: WidgetDataInfo
) {
    suspend operator fun invoke() {
        activity.widgetHelper().updateWidget(info)
    }
}
