package com.ixvonix.lib;

/** kotlin.collections (CollectionsKt) helpers under their shrunk names. */
public final class a40 {
    private a40() {
    }

    /** collectionSizeOrDefault. */
    public static int C(Iterable<?> elements, int defaultSize) {
        return IterableUtils.collectionSizeOrDefault(elements, defaultSize);
    }
}
