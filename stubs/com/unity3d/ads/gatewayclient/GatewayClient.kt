// Stand-in for the Unity Ads SDK's GatewayClient: a service the DI wiring hands on; does nothing here.
package com.unity3d.ads.gatewayclient

class GatewayClient
