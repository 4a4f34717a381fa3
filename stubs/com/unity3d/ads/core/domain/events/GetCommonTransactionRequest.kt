// Stand-in for the Unity Ads SDK's GetCommonTransactionRequest: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain.events

import com.unity3d.ads.core.data.repository.DeviceInfoRepository

class GetCommonTransactionRequest(val deviceInfoRepository: DeviceInfoRepository) : GetTransactionRequest
