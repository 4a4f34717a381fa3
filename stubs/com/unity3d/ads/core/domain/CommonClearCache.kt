// Stand-in for the Unity Ads SDK's CommonClearCache: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.CacheRepository

class CommonClearCache(val cacheRepository: CacheRepository, val sendDiagnosticEvent: SendDiagnosticEvent) : ClearCache
