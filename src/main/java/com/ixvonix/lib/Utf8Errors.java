/*
 * Chooses the error wording for a code point by its range.
 */
package com.ixvonix.lib;

/** The messages of Jackson's UTF-8 writer for characters that cannot be encoded. */
public final class Utf8Errors {
    private Utf8Errors() {
    }

    public static String illegalSurrogate(int code) {
        String hex = "(0x" + Integer.toHexString(code) + ")";
        // This check comes first, since codes above 0x10FFFF would also pass the surrogate test
        // below.
        if (code > 0x10FFFF) {
            return "Illegal character point " + hex + " to output; max is 0x10FFFF as per RFC 4627";
        }
        // Example: 0xDC00 is past 0xDBFF, giving "Unmatched second part of surrogate pair
        // (0xdc00)".
        if (code >= 0xD800) {
            return (code <= 0xDBFF ? "Unmatched first part of surrogate pair " : "Unmatched second part of surrogate pair ") + hex;
        }
        return "Illegal character point " + hex + " to output";
    }
}
