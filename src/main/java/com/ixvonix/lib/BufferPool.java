package com.ixvonix.lib;

import com.fasterxml.jackson.core.util.BufferRecycler;

/** Jackson's BufferRecycler: the buffers that one thread's parsers and generators reuse. */
public final class BufferPool extends BufferRecycler {
    public char[] allocate(int index, int minSize) {
        return allocCharBuffer(index, minSize);
    }
}
