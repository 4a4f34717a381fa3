/*
 * Iterable helpers: a size hint and a membership test, both built on Kotlin's collections library.
 */
package com.ixvonix.lib;

/** kotlin.collections helpers under the name the app's code uses. */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> elements, int defaultSize) {
        // Only a Collection reports its real size; any other Iterable gets defaultSize, so a
        // caller passing 10 presizes for ten.
        return elements instanceof java.util.Collection ? ((java.util.Collection<?>) elements).size() : defaultSize;
    }

    public static boolean containsItem(Iterable<?> elements, Object element) {
        return kotlin.collections.CollectionsKt.contains(elements, element);
    }
}
