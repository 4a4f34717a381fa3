package com.ixvonix.lib;

/** Kotlin's String.format(format, *args) expansion (hands on to {@link StringsHelper}). */
public final class StringFormatUtils {
    private StringFormatUtils() {
    }

    public static String format(Object[] args, int count, String format, String expression) {
        return StringsHelper.format(args, count, format, expression);
    }
}
