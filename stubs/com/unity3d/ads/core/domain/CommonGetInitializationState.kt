// Stand-in for the Unity Ads SDK's CommonGetInitializationState: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.SessionRepository

class CommonGetInitializationState(val sessionRepository: SessionRepository) : GetInitializationState
