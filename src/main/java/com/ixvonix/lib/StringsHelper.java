package com.ixvonix.lib;

/** The body of Kotlin's String.format(format, *args), as the app's code calls it. */
public final class StringsHelper {
    private StringsHelper() {
    }

    public static String format(Object[] args, int count, String format, String expression) {
        return String.format(format, java.util.Arrays.copyOf(args, count));
    }
}
