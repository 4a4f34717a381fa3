// Stand-in for the Unity Ads SDK's AndroidBoldExperimentHandler: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import kotlinx.coroutines.CoroutineDispatcher

class AndroidBoldExperimentHandler(val gatewayCacheByteStringDataSource: ByteStringDataSource, val ioDispatcher: CoroutineDispatcher) : BoldExperimentHandler
