/*
 * Codec for Number values whose decode and prefixLength compute one length the same way: 1 plus
 * the unsigned first prefix byte, or 1 when the prefix is null or empty.
 */
package com.ixvonix.lib;

import java.io.InputStream;

public final class LengthPrefixedNumberCodec extends BaseCodec {
    public LengthPrefixedNumberCodec() {
        super(Number.class);
    }

    @Override
    public final InputStream decode(String key, InputStream source, long count, TypeInfo metadata, byte[] hdrBuffer) throws DecodeException {
        byte[] prefix = metadata.prefix;
        return new LengthPrefixedInputStream(prefix != null && prefix.length != 0 ? 1 + (prefix[0] & 255) : 1).wrap(source);
    }

    @Override
    public final Object prefixLength(TypeInfo type) {
        byte[] prefix = type.prefix;
        // Masking with 255 keeps bytes above 127 positive, so a first byte of 0xFF gives 256
        // rather than 0.
        return Integer.valueOf(prefix != null && prefix.length != 0 ? 1 + (prefix[0] & 255) : 1);
    }
}
