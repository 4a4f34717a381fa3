// Stand-in for the Unity Ads SDK's GetCommonWebViewBridgeUseCase: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import kotlinx.coroutines.CoroutineDispatcher

class GetCommonWebViewBridgeUseCase(val defaultDispatcher: CoroutineDispatcher) : GetWebViewBridgeUseCase
