package com.ixvonix.lib;

import java.util.List;

/** kotlin.collections.EmptyList under the name the app's code uses. */
public final class EmptyCollections {
    public static final List<Object> LIST = kotlin.collections.CollectionsKt.emptyList();

    private EmptyCollections() {
    }
}
