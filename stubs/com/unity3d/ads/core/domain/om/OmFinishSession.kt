// Stand-in for the Unity Ads SDK's OmFinishSession: the type the DI wiring registers its builder under.
package com.unity3d.ads.core.domain.om

interface OmFinishSession
