// Stand-in for the Unity Ads SDK's AndroidDiagnosticEventRepository: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.utils.CoroutineTimer

class AndroidDiagnosticEventRepository(val coroutineTimer: CoroutineTimer) : DiagnosticEventRepository
