/*
 * Sets the given view to VISIBLE when run, here via postDelayed.
 */
package com.norsalix.art.activity.fragment

import android.view.View

class ShowViewRunnable(private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.VISIBLE
    }
}
