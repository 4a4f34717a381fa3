package com.ixvonix.lib;

import java.util.List;

/** kotlin.collections' listOf and mutableListOf under the name the app's code uses. */
public final class CollectionsHelper {
    private CollectionsHelper() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> List<T> mutableListOf(T[] elements) {
        return kotlin.collections.CollectionsKt.mutableListOf(elements);
    }
}
