// Stand-in for the Moloco SDK's logger (not served by a registry): writes to Logcat.
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }
}
