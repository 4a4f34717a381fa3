// Stand-in for the Unity Ads SDK's GetLimitedSessionToken: a service the DI wiring hands on; does nothing here.
package com.unity3d.ads.core.domain

class GetLimitedSessionToken
