package com.ixvonix.lib;

/** What a module's package fragments are made from: the package's name and the storage its members are kept in. */
public final class ResolverContext {
    public final String fqName;
    public final Object storage;

    public ResolverContext(String fqName, Object storage) {
        this.fqName = fqName;
        this.storage = storage;
    }
}
