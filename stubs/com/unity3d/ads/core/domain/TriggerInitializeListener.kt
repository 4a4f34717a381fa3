// Stand-in for the Unity Ads SDK's TriggerInitializeListener: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import kotlinx.coroutines.CoroutineDispatcher

class TriggerInitializeListener(val mainDispatcher: CoroutineDispatcher)
