// Stand-in for the Unity Ads SDK's AndroidTcfDataSource: built by the DI wiring; does nothing here.
package com.unity3d.ads.core.data.datasource

class AndroidTcfDataSource : TcfDataSource
