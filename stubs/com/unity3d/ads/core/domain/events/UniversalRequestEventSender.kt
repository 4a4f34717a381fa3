// Stand-in for the Unity Ads SDK's UniversalRequestEventSender: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain.events

import com.unity3d.ads.gatewayclient.GatewayClient

class UniversalRequestEventSender(val gatewayClient: GatewayClient, val handleGatewayEventResponse: HandleGatewayEventResponse)
