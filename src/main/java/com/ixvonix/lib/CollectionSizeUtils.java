package com.ixvonix.lib;

/** kotlin.collections' collectionSizeOrDefault under the name the app's code uses. */
public final class CollectionSizeUtils {
    private CollectionSizeUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> elements, int defaultSize) {
        return IterableUtils.collectionSizeOrDefault(elements, defaultSize);
    }
}
