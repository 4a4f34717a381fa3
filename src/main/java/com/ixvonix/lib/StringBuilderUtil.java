package com.ixvonix.lib;

/** A StringBuilder started with a text (hands on to {@link StringBuilders}). */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static StringBuilder start(String text) {
        return StringBuilders.of(text);
    }
}
