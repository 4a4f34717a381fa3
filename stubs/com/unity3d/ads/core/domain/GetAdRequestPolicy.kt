// Stand-in for the Unity Ads SDK's GetAdRequestPolicy: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.SessionRepository

class GetAdRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy
