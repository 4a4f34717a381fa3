// Stand-in for the Unity Ads SDK's AndroidHandleOpenUrl: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import android.content.Context

class AndroidHandleOpenUrl(val context: Context) : HandleOpenUrl
