package com.norsalix.art.request;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reaches the game server. The server address is a setting: the system property
 * "norsalix.server" when given, else {@link #DEFAULT_BASE_URL}; {@link #setBaseUrl} changes it at
 * run time (the tests and the start command point it at the stand-in server).
 */
public final class RequestManager {
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static String baseUrl = System.getProperty("norsalix.server", DEFAULT_BASE_URL);
    private static GameApi api;

    private RequestManager() {
    }

    public static synchronized String getBaseUrl() {
        return baseUrl;
    }

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
        api = null;
    }

    public static synchronized GameApi api() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // answers are handed over on the main thread (as Retrofit does on Android)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(GameApi.class);
        }
        return api;
    }

    /** The companion's accessor, as the app's code calls it. */
    public static final class Companion {
        private Companion() {
        }

        public static GameApi getApiService() {
            return api();
        }
    }
}
