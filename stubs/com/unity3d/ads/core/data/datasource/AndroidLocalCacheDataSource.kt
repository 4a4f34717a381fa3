// Stand-in for the Unity Ads SDK's AndroidLocalCacheDataSource: built by the DI wiring; does nothing here.
package com.unity3d.ads.core.data.datasource

class AndroidLocalCacheDataSource : CacheDataSource
