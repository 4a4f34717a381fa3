// Stand-in for the Unity Ads SDK's DynamicDeviceInfoDataSource: the type the DI wiring registers its builder under.
package com.unity3d.ads.core.data.datasource

interface DynamicDeviceInfoDataSource
