// Stand-in for the media player SimpleDecoder (relocated into com.ixvonix.lib): it decodes nothing, so
// an output buffer given back to it is not reused.
package com.ixvonix.lib;

import io.bidmachine.media3.decoder.DecoderOutputBuffer;

public class BufferedDecoder {
    public synchronized void releaseOutputBuffer(OutputBuffer buffer) {
    }

    public static class OutputBuffer extends DecoderOutputBuffer {
    }
}
