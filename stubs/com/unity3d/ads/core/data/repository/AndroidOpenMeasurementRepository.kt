// Stand-in for the Unity Ads SDK's AndroidOpenMeasurementRepository: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.manager.OmidManager
import kotlinx.coroutines.CoroutineDispatcher

class AndroidOpenMeasurementRepository(val mainDispatcher: CoroutineDispatcher, val omidManager: OmidManager) : OpenMeasurementRepository
