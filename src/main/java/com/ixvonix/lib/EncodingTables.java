package com.ixvonix.lib;

import com.fasterxml.jackson.core.io.CharTypes;

/** Jackson's hex tables (CharTypes), as the encoders copy them. */
public final class EncodingTables {
    public static final char[] primaryTable = CharTypes.copyHexChars();
    public static final byte[] secondaryTable = CharTypes.copyHexBytes();

    private EncodingTables() {
    }
}
