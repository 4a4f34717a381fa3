// Stand-in for the Unity Ads SDK's GetRequestPolicy: the type the DI wiring registers its builder under.
package com.unity3d.ads.core.domain

interface GetRequestPolicy
