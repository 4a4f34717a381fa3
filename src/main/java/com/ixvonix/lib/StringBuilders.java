package com.ixvonix.lib;

/** new StringBuilder(text), as an outlined helper the app's code calls. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
