// Stand-in for the Unity Ads SDK's AndroidLegacyUserConsentDataSource: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.datasource

import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage

class AndroidLegacyUserConsentDataSource(val legacyPrivacyRulesFlattenerRulesUseCase: FlattenerRulesUseCase, val privateJsonStorage: JsonStorage) : LegacyUserConsentDataSource
