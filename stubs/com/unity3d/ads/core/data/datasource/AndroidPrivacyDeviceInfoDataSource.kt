// Stand-in for the Unity Ads SDK's AndroidPrivacyDeviceInfoDataSource: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.datasource

import android.content.Context

class AndroidPrivacyDeviceInfoDataSource(val context: Context) : PrivacyDeviceInfoDataSource
