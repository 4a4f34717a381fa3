// Stand-in for the Unity Ads SDK's GetInitializationCompletedRequest: a service the DI wiring hands on; does nothing here.
package com.unity3d.ads.core.domain

class GetInitializationCompletedRequest
