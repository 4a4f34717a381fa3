// Stand-in for the Unity Ads SDK's SDKPropertiesManager: the type the DI wiring registers its builder under.
package com.unity3d.ads.core.data.manager

interface SDKPropertiesManager
