// Stand-in for the Unity Ads SDK's FetchGLInfoDataMigration: keeps its GetOpenGLRendererInfo and migrates nothing.
package com.unity3d.ads.core.data.datasource

import androidx.datastore.core.DataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore

class FetchGLInfoDataMigration(val getOpenGLRendererInfo: GetOpenGLRendererInfo) : DataMigration<ByteStringStore> {
    override suspend fun shouldMigrate(currentData: ByteStringStore) = false

    override suspend fun migrate(currentData: ByteStringStore) = currentData

    override suspend fun cleanUp() {}
}
