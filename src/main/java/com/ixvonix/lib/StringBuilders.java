package com.ixvonix.lib;

/** A StringBuilder started with a text, as Kotlin's string templates make them. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder create(String start) {
        return of(start);
    }

    public static StringBuilder startWith(String start) {
        return of(start);
    }
}
