package com.ixvonix.lib

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate

class VisibilityFlowCoroutine(
    private val view: View
) {
    /**
     * conflate drops queued events, and collectLatest cancels an update still running when a newer
     * event arrives.
     */
    suspend operator fun invoke(scope: ProducerScope<Boolean>) {
        // Each view event is handed to the visibility update, which gets the outer producer scope.
        channelFlow { ViewEventsCoroutine(view).invoke(this) }
            .conflate()
            .collectLatest { value -> VisibilityUpdateCoroutine(scope, view).invoke(value) }
    }
}
