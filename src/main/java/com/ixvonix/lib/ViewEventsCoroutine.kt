/*
 * Turns layout, scroll and attach changes of one view into Unit signals for a channel-backed flow.
 * Three listeners push into the producer scope, and awaitClose keeps the call suspended until the
 * consumer stops, then removes them.
 */
package com.ixvonix.lib

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.Unit

/** Sends a signal each time the view is laid out, scrolled or attached, until the flow is closed. */
class ViewEventsCoroutine(private val view: View) {
    suspend operator fun invoke(scope: ProducerScope<Unit>) {
        // trySend never suspends, so listeners never block the thread that calls them; a signal
        // the channel cannot take is dropped.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { scope.trySend(Unit) }
        val scrollListener = ViewTreeObserver.OnScrollChangedListener { scope.trySend(Unit) }
        val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                scope.trySend(Unit)
            }

            override fun onViewDetachedFromWindow(v: View) {
                scope.trySend(Unit)
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        view.addOnAttachStateChangeListener(attachListener)
        // One signal up front, so collectors get a reading at once without waiting for the first
        // layout pass.
        scope.trySend(Unit)
        scope.awaitClose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            view.removeOnAttachStateChangeListener(attachListener)
        }
    }
}
