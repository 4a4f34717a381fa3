// Stand-in for the Unity Ads SDK's AndroidStaticDeviceInfoDataSource: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.datasource

import android.content.Context

class AndroidStaticDeviceInfoDataSource(
    val context: Context,
    val glinfoByteStringDataSource: ByteStringDataSource,
    val analyticsDataSource: AnalyticsDataSource,
    val storeDataSource: StoreDataSource,
) : StaticDeviceInfoDataSource
