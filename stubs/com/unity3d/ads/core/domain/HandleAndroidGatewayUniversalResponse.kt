// Stand-in for the Unity Ads SDK's HandleAndroidGatewayUniversalResponse: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository

class HandleAndroidGatewayUniversalResponse(val sessionRepository: SessionRepository, val deviceInfoRepository: DeviceInfoRepository) : HandleGatewayUniversalResponse
