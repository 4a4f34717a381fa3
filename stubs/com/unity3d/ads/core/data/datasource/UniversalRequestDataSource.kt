// Stand-in for the Unity Ads SDK's UniversalRequestDataSource: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.datasource

import androidx.datastore.core.DataStore

class UniversalRequestDataSource(val universalRequestDataStore: DataStore<*>)
