// Stand-in for the Unity Ads SDK's AndroidLegacyUserConsentRepository: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource

class AndroidLegacyUserConsentRepository(val legacyUserConsentDataSource: LegacyUserConsentDataSource) : LegacyUserConsentRepository
