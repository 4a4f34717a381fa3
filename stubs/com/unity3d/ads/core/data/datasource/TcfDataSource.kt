// Stand-in for the Unity Ads SDK's TcfDataSource: the type the DI wiring registers its builder under.
package com.unity3d.ads.core.data.datasource

interface TcfDataSource
