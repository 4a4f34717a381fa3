package com.ixvonix.lib;

import java.util.Collection;

/** kotlin.collections' collectionSizeOrDefault under the name the app's code uses. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
