// Stand-in for the Unity Ads SDK's SendPrivacyUpdateRequest: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import com.unity3d.ads.gatewayclient.GatewayClient

class SendPrivacyUpdateRequest(
    val getPrivacyUpdateRequest: GetPrivacyUpdateRequest,
    val otherReqGetRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient,
)
