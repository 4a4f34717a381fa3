package com.ixvonix.lib;

/** Kotlin's array look-ups that answer null for an empty array. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Integer firstOrNull(int[] values) {
        return kotlin.collections.ArraysKt.firstOrNull(values);
    }

    public static Integer lastOrNull(int[] values) {
        return kotlin.collections.ArraysKt.lastOrNull(values);
    }
}
