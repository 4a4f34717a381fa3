// Stand-in for the Unity Ads SDK's HandleGatewayAndroidEventResponse: built by the DI wiring; does nothing here.
package com.unity3d.ads.core.domain.events

class HandleGatewayAndroidEventResponse : HandleGatewayEventResponse
