package com.ixvonix.lib

import android.os.Bundle

/** The analytics logger under the name some screens use (see [Analytics]). */
object EventTracker {
    @JvmStatic
    fun logEvent(params: Bundle? = null, eventName: String) {
        Analytics.logEvent(params, eventName)
    }
}
