/*
 * Fetches one event's pictures with a Retrofit call and reports them through a LiveData that
 * starts in the loading state. A non-null list is first stored in PaintingTaskRepository and given
 * the player's progress through TaskStateStore, then posted as success. A null body or a failure
 * is posted as an error.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads an event's pictures from the server. */
public final class EventTaskRepository {
    private EventTaskRepository() {
    }

    public static LiveData<ResultWrapper<List<PaintingTaskBrief>>> load(String key) {
        // Created already holding loading, so observers see that state before any callback
        // arrives.
        MutableLiveData<ResultWrapper<List<PaintingTaskBrief>>> data =
                new MutableLiveData<>(ResultWrapper.Companion.loading(null));
        RequestManager.api().getEventTasks(key).enqueue(new Callback<List<PaintingTaskBrief>>() {
            @Override
            public void onResponse(Call<List<PaintingTaskBrief>> call, Response<List<PaintingTaskBrief>> response) {
                List<PaintingTaskBrief> body = response.body();
                if (body != null) {
                    // Stored and given progress before the post, so observers receive briefs that
                    // already carry their state.
                    PaintingTaskRepository.putAll(body);
                    // with the player's progress on each
                    for (PaintingTaskBrief brief : body) {
                        TaskStateStore.apply(brief);
                    }
                }
                // postValue is used because it can be called from any thread.
                data.postValue(body == null ? ResultWrapper.Companion.error("Null request response")
                        : ResultWrapper.Companion.success(body));
            }

            @Override
            public void onFailure(Call<List<PaintingTaskBrief>> call, Throwable t) {
                data.postValue(ResultWrapper.Companion.error(t.getMessage()));
            }
        });
        return data;
    }
}
