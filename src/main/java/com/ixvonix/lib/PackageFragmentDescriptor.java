package com.ixvonix.lib;

/** One package's part of a module. */
public final class PackageFragmentDescriptor {
    public final String fqName;
    public final Object storage;

    public PackageFragmentDescriptor(String fqName, Object storage) {
        this.fqName = fqName;
        this.storage = storage;
    }
}
