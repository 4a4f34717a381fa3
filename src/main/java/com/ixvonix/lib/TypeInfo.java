package com.ixvonix.lib;

/** A 7z folder's coder entry (commons-compress' Coder): the properties bytes its decoder reads. */
public final class TypeInfo {
    public final byte[] prefix;

    public TypeInfo(byte[] prefix) {
        this.prefix = prefix;
    }
}
