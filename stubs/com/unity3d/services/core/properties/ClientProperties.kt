// Stand-in for the Unity Ads SDK's ClientProperties: holds the application Context the SDK was started with.
package com.unity3d.services.core.properties

import android.content.Context

object ClientProperties {
    @JvmStatic
    var applicationContext: Context? = null
}
