package com.ixvonix.lib;

/** kotlin.collections' collectionSizeOrDefault under the name the app's code uses. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable<?> elements, int defaultSize) {
        return IterableUtils.collectionSizeOrDefault(elements, defaultSize);
    }
}
