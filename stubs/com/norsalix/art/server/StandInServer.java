// Stand-in for the game's content server (not rebuilt here): an okhttp MockWebServer on localhost
// that answers the endpoints of com.norsalix.art.request.GameApi from the catalogue file
// stubs/com/norsalix/art/server/catalogue.json, and draws each picture as a plain colour swatch.
package com.norsalix.art.server;

import com.norsalix.art.request.RequestManager;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StandInServer extends okhttp3.mockwebserver.Dispatcher {
    /** The catalogue file; the system property "norsalix.catalogue" names another one. */
    public static final String CATALOGUE = "stubs/com/norsalix/art/server/catalogue.json";

    private static MockWebServer server;

    private final JsonObject catalogue;
    private final String baseUrl;

    private StandInServer(JsonObject catalogue, String baseUrl) {
        this.catalogue = catalogue;
        this.baseUrl = baseUrl;
    }

    private static String servedFile;

    /** Starts the server (once) on localhost and points RequestManager at it; returns its URL. */
    public static synchronized String start() throws IOException {
        return start(System.getProperty("norsalix.catalogue", CATALOGUE));
    }

    /** The same, serving the given catalogue file (a server on another file is stopped first). */
    public static synchronized String start(String file) throws IOException {
        if (!file.equals(servedFile)) {
            stop();
        }
        if (server == null) {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            MockWebServer mockServer = new MockWebServer();
            mockServer.start(java.net.InetAddress.getByName("localhost"), 0);
            String url = mockServer.url("/").toString();
            mockServer.setDispatcher(new StandInServer(new JsonParser().parse(text).getAsJsonObject(), url));
            server = mockServer;
            servedFile = file;
        }
        String url = server.url("/").toString();
        RequestManager.setBaseUrl(url);
        return url;
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        switch (path) {
            case "/discover/exhibitions":
                return json(catalogue.get("exhibitions"));
            case "/discover/flop":
                return json(catalogue.get("flopTasks"));
            case "/tasks":
                return json(catalogue.get("tasks"));
            case "/daily":
                return json(catalogue.get("dailyTasks"));
            case "/events":
                return json(catalogue.get("events"));
            case "/themes":
            case "/modules":
                return json(catalogue.get(path.substring(1)));
            case "/daily/halloween":
                return json(catalogue.get("halloweenDaily"));
            case "/search/hotwords":
                return json(catalogue.get("hotWords"));
            case "/search":
                return json(search(request.getRequestUrl().queryParameter("word")));
            case "/badges":
                return json(data("badgeList", catalogue.get("badges")));
            case "/ranking":
                return json(data("rankingList", catalogue.get("ranking")));
            default:
                // an event's details and pictures: /events/{key}/detail, /events/{key}/tasks
                String[] parts = path.split("/");
                if (parts.length == 4 && parts[1].equals("events")) {
                    JsonObject byKey = catalogue.getAsJsonObject(parts[3].equals("detail") ? "eventDetails" : "eventTasks");
                    if (byKey != null && byKey.has(parts[2])) {
                        return json(byKey.get(parts[2]));
                    }
                }
                if (parts.length == 3 && parts[1].equals("topics") && catalogue.has("topics")
                        && catalogue.getAsJsonObject("topics").has(parts[2])) {
                    return json(catalogue.getAsJsonObject("topics").get(parts[2]));
                }
                // a theme or module and its pictures: /themes/{id}, /themes/{id}/tasks, /modules/{id}/tasks
                if (parts.length >= 3 && (parts[1].equals("themes") || parts[1].equals("modules")) && catalogue.has(parts[1])) {
                    for (JsonElement theme : catalogue.getAsJsonArray(parts[1])) {
                        if (theme.getAsJsonObject().get("id").getAsString().equals(parts[2])) {
                            return json(parts.length == 4 ? theme.getAsJsonObject().get("tasks") : theme);
                        }
                    }
                }
                if (parts.length == 3 && parts[1].equals("badges")) {
                    for (JsonElement badge : catalogue.getAsJsonArray("badges")) {
                        if (badge.getAsJsonObject().get("key").getAsString().equals(parts[2])) {
                            return json(data("badge", badge));
                        }
                    }
                }
                if (path.startsWith("/images/") && path.endsWith(".png")) {
                    return image(path.substring("/images/".length(), path.length() - 4));
                }
                return new MockResponse().setResponseCode(404);
        }
    }

    /** The library's pictures whose id holds the word (case ignored). */
    private JsonElement search(String word) {
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (JsonElement task : catalogue.getAsJsonArray("tasks")) {
            String id = task.getAsJsonObject().get("id").getAsString();
            if (word != null && !word.isEmpty() && id.toLowerCase().contains(word.toLowerCase())) {
                found.add(task);
            }
        }
        return found;
    }

    /** The answer wrapper of the badge and ranking endpoints: {"data": {name: value}}. */
    private static JsonElement data(String name, JsonElement value) {
        JsonObject inner = new JsonObject();
        inner.add(name, value);
        JsonObject outer = new JsonObject();
        outer.add("data", inner);
        return outer;
    }

    /**
     * Picture URLs in the catalogue are written as "{server}/images/x.png", and the dates of daily
     * pictures as "{today-N}" (N days before today).
     */
    private MockResponse json(JsonElement element) {
        if (element == null) {
            // a catalogue without this section
            return new MockResponse().setResponseCode(404);
        }
        String body = element.toString().replace("{server}/", baseUrl);
        java.util.regex.Matcher day = java.util.regex.Pattern.compile("\\{today-(\\d+)\\}").matcher(body);
        StringBuffer dated = new StringBuffer();
        while (day.find()) {
            day.appendReplacement(dated, java.time.LocalDate.now().minusDays(Long.parseLong(day.group(1))).toString());
        }
        body = day.appendTail(dated).toString();
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** The colour of the swatch served for a picture of this name. */
    public static int swatch(String name) {
        return Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f).getRGB();
    }

    private MockResponse image(String name) {
        BufferedImage swatch = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = swatch(name);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                swatch.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(swatch, "png", out);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }
}
