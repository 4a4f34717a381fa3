// Stand-in for the Unity Ads SDK's AndroidExecuteAdViewerRequest: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher

class AndroidExecuteAdViewerRequest(val ioDispatcher: CoroutineDispatcher, val httpClient: HttpClient) : ExecuteAdViewerRequest
