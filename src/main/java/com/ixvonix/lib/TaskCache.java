/*
 * Refills the task cache from the server: Loader.load queues an asynchronous Retrofit request and
 * puts any returned list into PaintingTaskRepository; a failed request is only logged.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The library's tasks kept on the device (PaintingTaskRepository). */
public final class TaskCache {
    public static final class Loader {
        /** Fills the cache from the server again. */
        public static void load(RequestConfig config) {
            // enqueue returns at once, so load finishes before the cache is filled.
            RequestManager.api().getTasks().enqueue(new Callback<List<PaintingTaskBrief>>() {
                @Override
                public void onResponse(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Response<List<PaintingTaskBrief>> response) {
                    // Retrofit gives a null body for a non-2xx reply; that reply is skipped, so
                    // the cache keeps its old tasks.
                    if (response.body() != null) {
                        PaintingTaskRepository.putAll(response.body());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Throwable t) {
                    AppLog.error("TaskCache", "load failed", t);
                }
            });
        }
    }
}
