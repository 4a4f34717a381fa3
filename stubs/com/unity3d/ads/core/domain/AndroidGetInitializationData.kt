// Stand-in for the Unity Ads SDK's AndroidGetInitializationData: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

class AndroidGetInitializationData(val getInitializationRequestPayload: GetInitializationRequestPayload, val getUniversalRequestSharedData: GetUniversalRequestSharedData) : GetInitializationData
