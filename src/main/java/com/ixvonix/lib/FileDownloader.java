/*
 * Fetches a URL asynchronously and saves the body under a path. The bytes go first to path +
 * ".part", which is renamed to path only after the whole copy. An HTTP error status or any I/O
 * failure deletes the part file and calls onFailed; success reports the path to onComplete. Both
 * callbacks run on OkHttp's background threads.
 */
package com.ixvonix.lib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a task's file to a path on the device; the callback hears where it went, or why not. */
public final class FileDownloader {
    /**
     * One client shared by every download, so all of them use its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface Callback {
        void onComplete(String taskId, String path);

        void onFailed(String taskId, Throwable error);
    }

    public static void download(String taskId, String url, String path, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The request failed before any response arrived, so no file was written.
                callback.onFailed(taskId, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = new File(path);
                File part = new File(path + ".part");
                // try-with-resources closes the response, and with it the connection, on every way
                // out.
                try (Response body = response) {
                    if (!body.isSuccessful()) {
                        throw new IOException("HTTP " + body.code());
                    }
                    target.getParentFile().mkdirs();
                    try (InputStream in = body.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
                    }
                    // The target path gets the file only after the copy has finished.
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot write " + path);
                    }
                } catch (IOException e) {
                    part.delete();
                    callback.onFailed(taskId, e);
                    return;
                }
                // Reached only when both the copy and the rename succeeded.
                callback.onComplete(taskId, path);
            }
        });
    }
}
