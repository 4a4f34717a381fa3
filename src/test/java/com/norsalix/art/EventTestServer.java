package com.norsalix.art;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norsalix.art.request.RequestManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A local server answering the event endpoints from src/test/resources/events; the app is pointed at it. */
public final class EventTestServer {
    public final MockWebServer server = new MockWebServer();

    public EventTestServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String file = path.equals("/events") ? "events.json"
                        : path.endsWith("/detail") ? "detail_" + path.split("/")[2] + ".json"
                        : path.endsWith("/tasks") ? "tasks.json" : null;
                String body = file == null ? null : read(file);
                if (path.endsWith("/tasks") && read("tasks_" + path.split("/")[2] + ".json") != null) {
                    body = read("tasks_" + path.split("/")[2] + ".json");
                }
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(body).setHeader("Content-Type", "application/json");
            }
        });
        server.start();
        RequestManager.setBaseUrl(server.url("/").toString());
    }

    private static String read(String name) {
        try (InputStream in = EventTestServer.class.getResourceAsStream("/events/" + name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }
}
