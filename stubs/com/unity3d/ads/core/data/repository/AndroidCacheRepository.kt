// Stand-in for the Unity Ads SDK's AndroidCacheRepository: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.repository

import android.content.Context
import com.unity3d.ads.core.data.datasource.CacheDataSource
import kotlinx.coroutines.CoroutineDispatcher

class AndroidCacheRepository(
    val ioDispatcher: CoroutineDispatcher,
    val localCacheDataSource: CacheDataSource,
    val remoteCacheDataSource: CacheDataSource,
    val context: Context,
) : CacheRepository
