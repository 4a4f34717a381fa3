// Stand-in for the Unity Ads SDK's AndroidDynamicDeviceInfoDataSource: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.datasource

import android.content.Context

class AndroidDynamicDeviceInfoDataSource(val context: Context, val lifecycleDataSource: LifecycleDataSource) : DynamicDeviceInfoDataSource
