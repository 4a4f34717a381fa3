/*
 * Loads one topic's pictures as soon as the model is made and exposes the outcome as a
 * ResultWrapper: loading first, then either success with a paged list or an error. The static load
 * only issues the request, and the constructor's callback turns the reply into the wrapped result.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pictures of a topic for a page (the store shows a store topic), from the server; a failed
 * load ends with an error and the page keeps its other content.
 */
public class TopicViewModel extends AndroidViewModel {
    public final String topicId;
    public final String from;
    /**
     * Typed as List<Object> rather than the task type, so a success result needs the double cast
     * below.
     */
    private final MutableLiveData<ResultWrapper<List<Object>>> pagedList = new MutableLiveData<>();

    public TopicViewModel(@NonNull Application application, String topicId, String from) {
        super(application);
        this.topicId = topicId;
        this.from = from;
        // LiveData's setValue must run on the main thread, so the model has to be built there.
        // Observers see loading before any reply arrives.
        pagedList.setValue(ResultWrapper.Companion.loading(null));
        load(topicId, new Callback<List<PaintingTaskBrief>>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Response<List<PaintingTaskBrief>> response) {
                List<PaintingTaskBrief> tasks = response.body();
                // A reply without a body, which Retrofit gives for a non-success status, becomes
                // an error naming the topic id.
                pagedList.setValue(tasks == null ? ResultWrapper.Companion.error("no topic " + topicId)
                        : ResultWrapper.Companion.success((List<Object>) (List<?>) PagedLists.of(tasks)));
            }

            @Override
            public void onFailure(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Throwable t) {
                // The error text is the throwable's toString, so it carries the exception's class
                // name and message.
                pagedList.setValue(ResultWrapper.Companion.error(String.valueOf(t)));
            }
        });
    }

    /** Asks the server for a topic's pictures. */
    static void load(String topicId, Callback<List<PaintingTaskBrief>> callback) {
        RequestManager.api().getTopicTasks(topicId).enqueue(callback);
    }

    public LiveData<ResultWrapper<List<Object>>> getPagedList() {
        return pagedList;
    }
}
