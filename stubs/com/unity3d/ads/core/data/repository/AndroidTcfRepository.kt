// Stand-in for the Unity Ads SDK's AndroidTcfRepository: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.TcfDataSource

class AndroidTcfRepository(val tcfDataSource: TcfDataSource) : TcfRepository
