// Stand-in for the Unity Ads SDK's protobuf ByteStringStoreOuterClass: a store's content is its bytes.
package com.unity3d.ads.datastore

class ByteStringStoreOuterClass {
    class ByteStringStore(val data: ByteArray)
}
