// Stand-in for the Unity Ads SDK's GetCachedAsset: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.core.data.repository.CacheRepository

class GetCachedAsset(val cacheRepository: CacheRepository, val context: Context)
