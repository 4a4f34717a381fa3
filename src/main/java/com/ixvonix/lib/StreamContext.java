package com.ixvonix.lib;

import com.fasterxml.jackson.core.io.IOContext;
import com.fasterxml.jackson.core.util.BufferRecycler;

/**
 * Jackson's IOContext, with the token buffer that a factory copies text into kept under
 * tokenBuffer and handed back to the pool when the parser releases it.
 */
public final class StreamContext extends IOContext {
    public final BufferPool charAllocator;
    public char[] tokenBuffer;
    public TextEncoding encoding;

    public StreamContext(BufferPool pool, Object content, boolean resourceManaged) {
        super(pool, content, resourceManaged);
        charAllocator = pool;
    }

    /** A context's token buffer is allocated once until it is released. */
    public static void verifyReleased(char[] buffer) {
        if (buffer != null) {
            throw new IllegalStateException("Trying to call same allocXxx() method second time");
        }
    }

    @Override
    public void releaseTokenBuffer(char[] buffer) {
        if (buffer != null && buffer == tokenBuffer) {
            tokenBuffer = null;
            charAllocator.releaseCharBuffer(BufferRecycler.CHAR_TOKEN_BUFFER, buffer);
        } else {
            super.releaseTokenBuffer(buffer);
        }
    }
}
