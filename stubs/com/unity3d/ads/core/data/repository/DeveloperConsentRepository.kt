// Stand-in for the Unity Ads SDK's DeveloperConsentRepository: the type the DI wiring registers its builder under.
package com.unity3d.ads.core.data.repository

interface DeveloperConsentRepository
