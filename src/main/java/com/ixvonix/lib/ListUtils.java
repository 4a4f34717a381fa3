package com.ixvonix.lib;

import java.util.List;

/** List look-ups that answer null instead of throwing (see {@link CollectionUtils}). */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionUtils.getOrNull(index, list);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }
}
