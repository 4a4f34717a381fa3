/*
 * Loads the store banner's pictures once, when the view model is created, by asking TopicViewModel
 * for the "store_banner" topic, and exposes them as LiveData. A reply with a body becomes a copy
 * of that list. A missing body or a failed call gives an empty list instead. Once the call ends,
 * observers receive a list, not null.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The pictures of the store banner: the server's "store_banner" topic (empty when it fails). */
public class StoreBannerViewModel extends ViewModel {
    private final MutableLiveData<List<Object>> pagedTasks = new MutableLiveData<>();

    public StoreBannerViewModel() {
        TopicViewModel.load("store_banner", new Callback<List<PaintingTaskBrief>>() {
            @Override
            public void onResponse(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Response<List<PaintingTaskBrief>> response) {
                // Retrofit gives no body for a non-2xx reply, so such a reply also ends up as an
                // empty list.
                pagedTasks.setValue(response.body() == null ? new ArrayList<>() : new ArrayList<>(response.body()));
            }

            @Override
            public void onFailure(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Throwable t) {
                pagedTasks.setValue(new ArrayList<>());
            }
        });
    }

    public LiveData<List<Object>> getPagedTasks() {
        return pagedTasks;
    }
}
