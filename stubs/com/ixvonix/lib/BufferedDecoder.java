// Stand-in for the media player SimpleDecoder (relocated into com.ixvonix.lib): the output buffers given back to it.
package com.ixvonix.lib;

import io.bidmachine.media3.decoder.DecoderOutputBuffer;

import java.util.ArrayDeque;

public class BufferedDecoder {
    public final ArrayDeque<OutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    public synchronized void releaseOutputBuffer(OutputBuffer buffer) {
        buffer.timeUs = 0;
        availableOutputBuffers.push(buffer);
    }

    public static class OutputBuffer extends DecoderOutputBuffer {
    }
}
