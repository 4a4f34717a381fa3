// Stand-in for the Firebase DataTransport CCT upload response (relocated into com.ixvonix.lib): the wait before the next upload.
package com.ixvonix.lib;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public final class UploadResponse {
    public final long nextRequestWaitMillis;

    UploadResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static UploadResponse fromReader(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        BufferedReader lines = new BufferedReader(reader);
        for (String line; (line = lines.readLine()) != null; ) {
            text.append(line);
        }
        try {
            // A missing nextRequestWaitMillis field gives 0 here, whereas the library's
            // LogResponse throws an IOException.
            return new UploadResponse(new JSONObject(text.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
