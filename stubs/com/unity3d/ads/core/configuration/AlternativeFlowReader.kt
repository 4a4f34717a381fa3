// Stand-in for the Unity Ads SDK's AlternativeFlowReader: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.configuration

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader

class AlternativeFlowReader(val configurationReader: ConfigurationReader, val sessionRepository: SessionRepository)
