// Stand-in for the Unity Ads SDK's GameServerIdReader: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.configuration

import com.unity3d.services.core.misc.JsonStorage

class GameServerIdReader(val publicJsonStorage: JsonStorage)
