// Stand-in for the Smaato SDK network request (not served by a registry); a (shrunk name) writes a byte body.
package com.smaato.sdk.core.network;

import java.io.IOException;
import java.io.OutputStream;

public class Request {
    public interface Body {
        void writeTo(OutputStream stream);
    }

    public static void a(OutputStream stream, byte[] body) {
        try {
            stream.write(body);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
