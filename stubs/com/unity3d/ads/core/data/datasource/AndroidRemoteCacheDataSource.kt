// Stand-in for the Unity Ads SDK's AndroidRemoteCacheDataSource: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.datasource

import com.unity3d.services.core.network.core.HttpClient

class AndroidRemoteCacheDataSource(val httpClient: HttpClient) : CacheDataSource
