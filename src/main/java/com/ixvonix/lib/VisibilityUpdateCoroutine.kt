package com.ixvonix.lib

import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlin.Unit

/** Sends whether the view is on screen now: shown, and with some of it inside the window. */
class VisibilityUpdateCoroutine(private val scope: ProducerScope<Boolean>, private val view: View) {
    suspend operator fun invoke(event: Unit) {
        scope.send(view.isShown && view.getGlobalVisibleRect(Rect()))
    }
}
