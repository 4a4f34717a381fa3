package com.ixvonix.lib;

/** StringBuilder under the name the app's code uses. */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
