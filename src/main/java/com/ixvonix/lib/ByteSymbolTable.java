package com.ixvonix.lib;

import com.fasterxml.jackson.core.sym.ByteQuadsCanonicalizer;

/** Jackson's ByteQuadsCanonicalizer root, for the field names of byte input (Jackson seeds its root itself). */
public final class ByteSymbolTable {
    public final ByteQuadsCanonicalizer table = ByteQuadsCanonicalizer.createRoot();

    public ByteSymbolTable(int seed) {
    }
}
