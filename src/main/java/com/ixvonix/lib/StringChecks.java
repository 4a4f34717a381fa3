package com.ixvonix.lib;

/** kotlin.text's isBlank under the name the app's code uses. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
