// Stand-in for the Unity Ads SDK's AndroidRefresh: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

class AndroidRefresh(
    val defaultDispatcher: CoroutineDispatcher,
    val getAdDataRefreshRequest: GetAdDataRefreshRequest,
    val adReqGetRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient,
) : Refresh
