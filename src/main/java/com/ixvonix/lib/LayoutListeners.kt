/*
 * Extension functions that attach and detach a global-layout listener on the view tree of the
 * activity window's decor view.
 */
package com.ixvonix.lib

import android.app.Activity
import android.view.ViewTreeObserver

/** Listens to the activity's layout passes (see [ActivityLayoutListener]). */
fun Activity.addLayoutListener(listener: ActivityLayoutListener) {
    window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
}

/**
 * Pass the same listener instance that was added; otherwise it stays registered and fires on every
 * layout pass.
 */
fun Activity.removeLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}
