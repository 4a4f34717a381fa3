package com.ixvonix.lib;

import com.fasterxml.jackson.core.sym.CharsToNameCanonicalizer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Jackson's CharsToNameCanonicalizer: a root made from a seed, whose tableInfo holds the root
 * table, and the children that parsers read field names through.
 */
public final class NameCanonicalizer {
    public final int seed;
    public final AtomicReference<CharsToNameCanonicalizer> tableInfo;
    public final CharsToNameCanonicalizer table;

    public NameCanonicalizer(int seed) {
        this.seed = seed;
        table = CharsToNameCanonicalizer.createRoot(seed);
        tableInfo = new AtomicReference<>(table);
    }

    public NameCanonicalizer(NameCanonicalizer parent, int factoryFlags, int seed, CharsToNameCanonicalizer rootTable) {
        this.seed = seed;
        tableInfo = parent.tableInfo;
        table = rootTable.makeChild(factoryFlags);
    }
}
