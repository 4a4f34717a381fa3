package com.ixvonix.lib;

/** kotlin.collections' index-overflow error under the name the app's code uses. */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
