// Stand-in for the BidMachine copy of the media3 DecoderOutputBuffer (not served by a registry).
package io.bidmachine.media3.decoder;

public class DecoderOutputBuffer {
    public interface Owner<S extends DecoderOutputBuffer> {
        void releaseOutputBuffer(S buffer);
    }
}
