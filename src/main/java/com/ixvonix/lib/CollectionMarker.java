package com.ixvonix.lib;

/** kotlin.jvm.internal.markers.KMutableCollection under the name the app's code uses. */
public interface CollectionMarker extends kotlin.jvm.internal.markers.KMutableCollection {
}
