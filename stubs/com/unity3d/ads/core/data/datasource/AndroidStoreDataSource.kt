// Stand-in for the Unity Ads SDK's AndroidStoreDataSource: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.datasource

import android.content.Context

class AndroidStoreDataSource(val context: Context) : StoreDataSource
