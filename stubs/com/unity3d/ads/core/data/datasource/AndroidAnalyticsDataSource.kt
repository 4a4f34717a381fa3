// Stand-in for the Unity Ads SDK's AndroidAnalyticsDataSource: built by the DI wiring; does nothing here.
package com.unity3d.ads.core.data.datasource

class AndroidAnalyticsDataSource : AnalyticsDataSource
