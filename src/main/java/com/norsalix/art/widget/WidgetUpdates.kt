package com.norsalix.art.widget

import androidx.lifecycle.lifecycleScope
import com.ixvonix.lib.TaskStateStore
import com.ixvonix.lib.WidgetDataCoroutine
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.model.ExecuteStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Counts the finished pictures off the main thread, then updates the home-screen widget with them. */
fun PaintingTaskListActivity.refreshWidget() {
    lifecycleScope.launch {
        val finished = withContext(Dispatchers.IO) {
            TaskStateStore.getAll().count { it.status == ExecuteStatus.Done.name }
        }
        WidgetDataCoroutine(this@refreshWidget, WidgetDataInfo(finished)).invoke()
    }
}
