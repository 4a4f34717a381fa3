package com.ixvonix.lib;

import java.lang.ref.SoftReference;

/**
 * Jackson's BufferRecyclers: each thread's pool, held softly. The pools are tracked only when the
 * system property that Jackson reads for this is true.
 */
public final class BufferPoolProvider {
    public static final ThreadLocal<SoftReference<BufferPool>> currentReference = new ThreadLocal<>();
    public static final SoftReferenceTracker tracker =
            Boolean.getBoolean("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers") ? new SoftReferenceTracker() : null;

    private BufferPoolProvider() {
    }
}
