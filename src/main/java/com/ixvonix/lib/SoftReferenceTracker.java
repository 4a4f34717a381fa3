package com.ixvonix.lib;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Jackson's ThreadLocalBufferManager: the soft references to the per-thread pools, and the queue that reports the cleared ones. */
public final class SoftReferenceTracker {
    public final ReferenceQueue<BufferPool> queue = new ReferenceQueue<>();
    public final Map<SoftReference<BufferPool>, Boolean> references = new ConcurrentHashMap<>();
}
