// Stand-in for the Unity Ads SDK's AndroidDeveloperConsentDataSource: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.datasource

import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage

class AndroidDeveloperConsentDataSource(val devConsentPrivacyRulesFlattenerRulesUseCase: FlattenerRulesUseCase, val publicJsonStorage: JsonStorage) : DeveloperConsentDataSource
