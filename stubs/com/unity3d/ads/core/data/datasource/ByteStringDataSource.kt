// Stand-in for the Unity Ads SDK's ByteStringDataSource: the type the DI wiring registers its stores under.
package com.unity3d.ads.core.data.datasource

interface ByteStringDataSource
