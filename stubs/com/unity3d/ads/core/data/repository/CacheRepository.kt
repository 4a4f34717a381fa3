// Stand-in for the Unity Ads SDK's CacheRepository: the type the DI wiring registers its builder under.
package com.unity3d.ads.core.data.repository

interface CacheRepository
