// Stand-in for the Unity Ads SDK's AndroidCampaignRepository: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.domain.GetSharedDataTimestamps

class AndroidCampaignRepository(val getSharedDataTimestamps: GetSharedDataTimestamps) : CampaignRepository
