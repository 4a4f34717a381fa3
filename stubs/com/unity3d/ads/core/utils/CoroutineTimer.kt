// Stand-in for the Unity Ads SDK's CoroutineTimer: a service the DI wiring hands on; does nothing here.
package com.unity3d.ads.core.utils

class CoroutineTimer
