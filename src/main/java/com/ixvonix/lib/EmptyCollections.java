package com.ixvonix.lib;

import java.util.List;

/** kotlin's emptyList() under the name the app's code uses. */
public final class EmptyCollections {
    public static final List LIST = kotlin.collections.CollectionsKt.emptyList();

    private EmptyCollections() {
    }
}
