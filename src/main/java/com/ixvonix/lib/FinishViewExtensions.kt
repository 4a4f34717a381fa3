@file:JvmName("FinishViewExtensions")

package com.ixvonix.lib

import android.content.res.Resources
import android.widget.ImageView

/** This many density-independent pixels, in screen pixels. */
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/** Shows the drawable resource in the image view, when there is one. */
fun ImageView?.setImageFromResId(resId: Int) {
    this?.setImageResource(resId)
}

/** Runs action on each click of the view. */
fun android.view.View.setOnClickAction(action: () -> kotlin.Unit) {
    setOnClickListener { action() }
}
