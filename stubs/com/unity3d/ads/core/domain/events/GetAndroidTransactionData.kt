// Stand-in for the Unity Ads SDK's GetAndroidTransactionData: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain.events

import com.unity3d.ads.core.domain.GetByteStringId

class GetAndroidTransactionData(val getByteStringId: GetByteStringId) : GetTransactionData
