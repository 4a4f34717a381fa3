// Stand-in for the Unity Ads SDK's StaticDeviceInfoDataSource: the type the DI wiring registers its builder under.
package com.unity3d.ads.core.data.datasource

interface StaticDeviceInfoDataSource
