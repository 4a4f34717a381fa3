// Stand-in for the Unity Ads SDK's AndroidByteStringDataSource: keeps the DataStore it reads; no network.
package com.unity3d.ads.core.data.datasource

import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore

class AndroidByteStringDataSource(val dataStore: DataStore<ByteStringStore>) : ByteStringDataSource
