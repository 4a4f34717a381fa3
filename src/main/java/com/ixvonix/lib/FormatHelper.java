package com.ixvonix.lib;

/** Kotlin's String.format(format, *args) expansion (hands on to {@link StringsHelper}). */
public final class FormatHelper {
    private FormatHelper() {
    }

    public static String formatArgs(Object[] args, int count, String format, String expression) {
        return StringsHelper.format(args, count, format, expression);
    }
}
