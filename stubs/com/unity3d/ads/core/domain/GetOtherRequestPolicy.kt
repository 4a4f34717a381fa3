// Stand-in for the Unity Ads SDK's GetOtherRequestPolicy: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.SessionRepository

class GetOtherRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy
