package com.ixvonix.lib

import android.view.View

/** Runs action on each click of the view. */
fun View.bindClick(action: () -> kotlin.Unit) {
    setOnClickListener { action() }
}
