// Stand-in for the Unity Ads SDK's CommonGetAdObject: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.AdRepository

class CommonGetAdObject(val adRepository: AdRepository) : GetAdObject
