// Stand-in for the Unity Ads SDK's TopicsService: keeps what the module builds it from; no network.
package com.unity3d.services.ads.topics

import android.content.Context
import com.unity3d.services.core.domain.ISDKDispatchers

class TopicsService(val context: Context, val dispatchers: ISDKDispatchers)
