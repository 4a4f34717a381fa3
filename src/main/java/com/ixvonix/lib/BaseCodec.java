package com.ixvonix.lib;

import java.io.InputStream;

/** A 7z coder (commons-compress' AbstractCoder): decodes a stream with the options its TypeInfo holds. */
public abstract class BaseCodec {
    public final Class<?>[] optionClasses;

    protected BaseCodec(Class<?>... optionClasses) {
        this.optionClasses = optionClasses;
    }

    public abstract InputStream decode(String key, InputStream source, long count, TypeInfo metadata, byte[] hdrBuffer) throws DecodeException;

    /** The coder's options as read from the type's properties. */
    public abstract Object prefixLength(TypeInfo type);
}
