/*
 * Static helpers that hand string checks, replacement and splitting to Kotlin's kotlin.text
 * functions, so Java callers can use them without the Kotlin extension syntax.
 */
package com.ixvonix.lib;

import java.util.List;

/** kotlin.text string helpers under the name the app's code uses. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        // Checked here in Java, so a null text gives true and never reaches a Kotlin call.
        return text == null || text.length() == 0;
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        // False and 0 mean case-sensitive matching and no limit on parts; empty parts stay, so
        // "a,,b" split on "," gives a, an empty string and b.
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
