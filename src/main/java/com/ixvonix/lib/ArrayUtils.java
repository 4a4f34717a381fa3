package com.ixvonix.lib;

/** Array look-ups that answer null for an empty array. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Integer firstOrNull(int[] values) {
        return values == null || values.length == 0 ? null : values[0];
    }

    public static Integer lastOrNull(int[] values) {
        return values == null || values.length == 0 ? null : values[values.length - 1];
    }
}
