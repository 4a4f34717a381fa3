// Stand-in for the Unity Ads SDK's OperativeEventRepository: built by the DI wiring; does nothing here.
package com.unity3d.ads.core.data.repository

class OperativeEventRepository
