// Stand-in for the Unity Ads SDK's SDKDispatchers: the kotlinx.coroutines dispatchers.
package com.unity3d.services.core.domain

import kotlinx.coroutines.Dispatchers

class SDKDispatchers : ISDKDispatchers {
    override val io = Dispatchers.IO
    override val default = Dispatchers.Default
    override val main = Dispatchers.Main
}
