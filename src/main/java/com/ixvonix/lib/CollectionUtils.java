/*
 * Static Java-callable front for Kotlin's collection extension functions. Each method forwards to
 * kotlin.collections.CollectionsKt, except throwCountOverflow, which throws its
 * ArithmeticException itself.
 */
package com.ixvonix.lib;

import java.util.List;

/** kotlin.collections' toList under the name the app's code uses. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> toList(Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.toList(elements);
    }

    public static boolean contains(Iterable<?> elements, Object element) {
        return kotlin.collections.CollectionsKt.contains(elements, element);
    }

    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** Kotlin's joinToString with its defaults (", ") for the null arguments. */
    public static String joinToString(Iterable<?> elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int defaultsMask) {
        // A null separator becomes ", " and a null prefix or postfix becomes empty. A limit of -1
        // joins every element, so the "..." truncation marker never appears. Example: elements [1,
        // 2] with all three null give "1, 2".
        return kotlin.collections.CollectionsKt.joinToString(elements, separator == null ? ", " : separator,
                prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", null);
    }

    public static <T> T first(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /**
     * Takes the index before the list, then passes them in Kotlin's order. An index outside
     * 0..size-1 gives null rather than an exception.
     */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    public static <T> java.util.ArrayList<T> toArrayList(Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.toCollection(elements, new java.util.ArrayList<T>());
    }

    public static <T> java.util.Set<T> toMutableSet(Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.toMutableSet(elements);
    }
}
