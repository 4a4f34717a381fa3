// Stand-in for the Unity Ads SDK's MeasurementsService: keeps what the module builds it from; no network.
package com.unity3d.services.ads.measurements

import android.content.Context
import com.unity3d.services.core.domain.ISDKDispatchers

class MeasurementsService(val context: Context, val dispatchers: ISDKDispatchers)
