// Stand-in for the Unity Ads SDK's AndroidDeviceInfoRepository: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource

class AndroidDeviceInfoRepository(
    val staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
    val dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource,
    val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    val sessionRepository: SessionRepository,
) : DeviceInfoRepository
