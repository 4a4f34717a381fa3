package com.ixvonix.lib;

import org.tukaani.xz.DeltaInputStream;

import java.io.InputStream;

/** XZ's delta filter with the given distance, 1 to 256 (DeltaOptions). */
public final class LengthPrefixedInputStream {
    private final int distance;

    public LengthPrefixedInputStream(int distance) {
        this.distance = distance;
    }

    public InputStream wrap(InputStream source) {
        return new DeltaInputStream(source, distance);
    }
}
