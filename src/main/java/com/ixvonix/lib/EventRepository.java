/*
 * Hands out event details as LiveData, answering from the static cache when it can and otherwise
 * starting a Retrofit call whose result is parsed into the subclass that the JSON "type" names.
 * Each started call is kept in loadTasks and counted in DownloadJob.activeCount until done()
 * undoes both, on success or failure alike. Cached and freshly loaded events both pass through
 * applyStates, so their pictures carry the player's progress. Loader and Companion only forward to
 * getEventLiveData.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventInfo;
import com.norsalix.art.model.EventType;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.request.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads event details from the server and keeps them by key in {@link #cache}; the kind of event
 * (card, puzzle, badge) comes from the details' "type".
 */
public final class EventRepository {
    /**
     * Filled only by successful loads and never cleared here, so a key fetched once is answered
     * from memory for the rest of the process.
     */
    public static final LinkedHashMap<String, EventInfo> cache = new LinkedHashMap<>();
    /** The requests in flight by event key (one map, read under three names). */
    public static final LinkedHashMap<String, EventLoadTask> loadTasks = new LinkedHashMap<>();
    /**
     * Both aliases are the same map object as loadTasks, so a put or remove through any of the
     * three names is seen by all.
     */
    public static final Map downloadJobs = loadTasks;
    public static final Map eventFetchers = loadTasks;

    private EventRepository() {
    }

    /** The details of an event, from the cache or the server. */
    public static LiveData<ResultWrapper<EventInfo>> getEventLiveData(String key) {
        // A new LiveData per call, so two callers asking for the same key get separate objects
        // even when the data is shared through the cache.
        MutableLiveData<ResultWrapper<EventInfo>> data = new MutableLiveData<>();
        EventInfo cached = cache.get(key);
        // A cache hit is answered at once with setValue, which LiveData allows only on the main
        // thread; no request is made and loadTasks and the counter stay untouched. Progress is
        // applied again on every hit, not just when the event was first loaded.
        if (cached != null) {
            applyStates(cached);
            data.setValue(ResultWrapper.Companion.success(cached));
            return data;
        }
        // Observers see the loading state before the network answers.
        data.setValue(ResultWrapper.Companion.loading(null));
        Call<JsonObject> call = RequestManager.api().getEventDetail(key);
        EventFetcher fetcher = new EventFetcher(key, call);
        // Registered before enqueue so the request can be found by its key while it runs.
        loadTasks.put(key, fetcher);
        DownloadJob.activeCount++;
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Runs first on both paths, so every increment made before enqueue is matched by
                // exactly one decrement.
                done(key);
                JsonObject body = response.body();
                // Retrofit also leaves the body null for an unsuccessful HTTP status, so that case
                // too ends as the "Null request response" error and nothing is cached.
                if (body == null) {
                    data.postValue(ResultWrapper.Companion.error("Null request response"));
                    return;
                }
                EventInfo info = parse(body);
                // Details without an id take the key they were requested by, so the cached
                // object's id matches its cache key.
                if (info.id == null) {
                    info.id = key;
                }
                applyStates(info);
                // The write is made under the cache's lock, since the callback may run on a
                // different thread from the readers.
                synchronized (cache) {
                    cache.put(key, info);
                }
                data.postValue(ResultWrapper.Companion.success(info));
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                done(key);
                data.postValue(ResultWrapper.Companion.error(t.getMessage()));
            }
        });
        return data;
    }

    /** The player's progress on each of the event's pictures. */
    private static void applyStates(EventInfo info) {
        for (PaintingTaskBrief brief : info.getResList()) {
            TaskStateStore.apply(brief);
        }
    }

    /**
     * Undoes the bookkeeping done before enqueue: one fewer active job, and the key leaves
     * loadTasks.
     */
    private static void done(String key) {
        DownloadJob.activeCount--;
        loadTasks.remove(key);
    }

    static EventInfo parse(JsonObject body) {
        // A missing "type" becomes the empty string, which matches none of the three kinds, so the
        // plain EventInfo class is used; for example, a type equal to EventType.PUZZLE.type yields
        // a PuzzleEventInfo.
        String type = body.has("type") ? body.get("type").getAsString() : "";
        Class<? extends EventInfo> kind = EventType.CARD.type.equals(type) ? CardEventInfo.class
                : EventType.PUZZLE.type.equals(type) ? PuzzleEventInfo.class
                : EventType.BADGE.type.equals(type) ? BadgeEventInfo.class : EventInfo.class;
        // A new Gson per call; the chosen class decides which subclass fields are filled from the
        // same JSON.
        return new Gson().fromJson(body, kind);
    }

    /** The loader as the event screens call it. */
    public static final class Loader {
        private Loader() {
        }

        public static LiveData<ResultWrapper<EventInfo>> load(String key) {
            return getEventLiveData(key);
        }

        public static LiveData<ResultWrapper<EventInfo>> loadEvent(String key) {
            return getEventLiveData(key);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public static LiveData<ResultWrapper<EventInfo>> getEventLiveData(String key) {
            return EventRepository.getEventLiveData(key);
        }
    }
}
