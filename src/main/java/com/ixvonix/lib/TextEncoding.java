/*
 * Maps each of Jackson's JSON encodings to the Java charset name Jackson reports for it, read once
 * as each constant is built.
 */
package com.ixvonix.lib;

import com.fasterxml.jackson.core.JsonEncoding;

/** Jackson's JsonEncoding, with each encoding's Java charset name. */
public enum TextEncoding {
    UTF8(JsonEncoding.UTF8), UTF16_BE(JsonEncoding.UTF16_BE), UTF16_LE(JsonEncoding.UTF16_LE),
    UTF32_BE(JsonEncoding.UTF32_BE), UTF32_LE(JsonEncoding.UTF32_LE);

    public final String charsetName;

    TextEncoding(JsonEncoding encoding) {
        charsetName = encoding.getJavaName();
    }
}
