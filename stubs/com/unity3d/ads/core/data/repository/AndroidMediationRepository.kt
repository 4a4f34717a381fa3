// Stand-in for the Unity Ads SDK's AndroidMediationRepository: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.MediationDataSource

class AndroidMediationRepository(val mediationDataSource: MediationDataSource) : MediationRepository
