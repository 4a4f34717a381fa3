// Stand-in for the Unity Ads SDK's AndroidLifecycleDataSource: built by the DI wiring; does nothing here.
package com.unity3d.ads.core.data.datasource

class AndroidLifecycleDataSource : LifecycleDataSource
