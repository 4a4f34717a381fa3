// Stand-in for the Firebase DataTransport CCT backend (relocated into com.ixvonix.lib): its request, response and body encoder.
package com.ixvonix.lib;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

public class TransportBackend {
    public final int readTimeout;
    public final DataEncoder dataEncoder;

    /**
     * The library's backend takes a context, two clocks and the timeout and builds its own
     * encoder; this one is handed both.
     */
    public TransportBackend(int readTimeout, DataEncoder dataEncoder) {
        this.readTimeout = readTimeout;
        this.dataEncoder = dataEncoder;
    }

    public interface DataEncoder {
        void encode(Object value, Writer writer) throws IOException;
    }

    public static final class HttpRequest {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
