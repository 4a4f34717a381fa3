package com.ixvonix.lib;

/** A StringBuilder started with a text. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
