// Stand-in for the Unity Ads SDK's ByteStringSerializer: writes a store's bytes as they are.
package com.unity3d.ads.datastore

import androidx.datastore.core.Serializer
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import java.io.InputStream
import java.io.OutputStream

object ByteStringSerializer : Serializer<ByteStringStore> {
    override val defaultValue = ByteStringStore(ByteArray(0))

    override suspend fun readFrom(input: InputStream) = ByteStringStore(input.readBytes())

    override suspend fun writeTo(t: ByteStringStore, output: OutputStream) = output.write(t.data)
}
