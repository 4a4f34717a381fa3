// Stand-in for the Unity Ads SDK's AndroidMediationDataSource: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.datasource

import com.unity3d.services.core.misc.JsonStorage

class AndroidMediationDataSource(val publicJsonStorage: JsonStorage) : MediationDataSource
