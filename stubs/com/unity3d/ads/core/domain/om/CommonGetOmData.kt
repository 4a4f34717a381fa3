// Stand-in for the Unity Ads SDK's CommonGetOmData: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain.om

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository

class CommonGetOmData(val openMeasurementRepository: OpenMeasurementRepository) : GetOmData
