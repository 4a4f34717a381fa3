package com.ixvonix.lib;

import com.norsalix.art.model.HotWord;
import com.norsalix.art.request.RequestManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The search screen's hot words: the server's, once loaded. */
public final class HotWordRepository {
    public static final HotWordRepository instance = new HotWordRepository();
    /** Shown until the server's words have come. */
    public static final List<HotWord> defaultHotWords = Arrays.asList(
            new HotWord("Flower", "flower"), new HotWord("Animal", "animal"), new HotWord("Mandala", "mandala"));

    private List<HotWord> hotWords;

    private HotWordRepository() {
    }

    /** The loaded hot words, or null before the server answered. */
    public synchronized List<HotWord> getHotWords() {
        return hotWords;
    }

    /** Asks the server for the hot words; the listener gets them (on the main thread). */
    public void refresh(Runnable onLoaded) {
        RequestManager.api().getHotWords().enqueue(new Callback<List<HotWord>>() {
            @Override
            public void onResponse(Call<List<HotWord>> call, Response<List<HotWord>> response) {
                if (response.body() != null) {
                    synchronized (HotWordRepository.this) {
                        hotWords = new ArrayList<>(response.body());
                    }
                    onLoaded.run();
                }
            }

            @Override
            public void onFailure(Call<List<HotWord>> call, Throwable t) {
                AppLog.error("HotWordRepository", "hot words not loaded", t);
            }
        });
    }
}
