// Stand-in for the Unity Ads SDK's GetInitRequestPolicy: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.SessionRepository

class GetInitRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy
