@file:JvmName("ViewHelpers")

package com.ixvonix.lib

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.View

/** Whether the screen behind this context is still there to draw into (not finishing or destroyed). */
val Context.isAlive: Boolean
    get() {
        var context: Context? = this
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        return context !is Activity || (!context.isFinishing && !context.isDestroyed)
    }

/** Density-independent pixels to screen pixels. */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** Sets the view's click listener. */
fun View.bind(listener: View.OnClickListener) = setOnClickListener(listener)

/** The key of a month of a year, "yyyy-M", under which a claimed month reward is stored. */
fun makeDateKey(year: Int, month: String): String = "$year-${month.toIntOrNull() ?: month}"

/** This many density-independent pixels, in screen pixels. */
val Float.dp2: Float
    get() = dpToPx(this)
