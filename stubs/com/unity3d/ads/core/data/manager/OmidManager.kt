// Stand-in for the Unity Ads SDK's OmidManager: the type the DI wiring registers its builder under.
package com.unity3d.ads.core.data.manager

interface OmidManager
