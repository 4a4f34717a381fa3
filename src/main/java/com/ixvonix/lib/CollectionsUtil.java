package com.ixvonix.lib;

/** kotlin.collections helpers under the name the app's code uses. */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }
}
