package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.GameApi;
import com.norsalix.art.request.RequestManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The painting tasks of a list page, as the game's server serves them (the whole library, or the
 * daily pictures when {@link #daily} is set). Results arrive on any thread and are posted.
 */
public class PaintingTaskListModel extends ViewModel {
    public final MutableLiveData<List<PaintingTaskBrief>> tasks = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /** Why the last load failed; null after a load that worked. */
    public final MutableLiveData<String> error = new MutableLiveData<>();
    public boolean daily;
    private Call<List<PaintingTaskBrief>> call;

    /** Asks the server for the tasks again (a load under way is dropped). */
    public void loadTasks() {
        if (call != null) {
            call.cancel();
        }
        loading.postValue(true);
        GameApi api = RequestManager.api();
        final Call<List<PaintingTaskBrief>> request = daily ? api.getDailyTasks() : api.getTasks();
        call = request;
        request.enqueue(new Callback<List<PaintingTaskBrief>>() {
            @Override
            public void onResponse(@NonNull Call<List<PaintingTaskBrief>> c, @NonNull Response<List<PaintingTaskBrief>> response) {
                List<PaintingTaskBrief> body = response.body();
                if (body == null) {
                    error.postValue("HTTP " + response.code());
                } else {
                    for (PaintingTaskBrief brief : body) {
                        TaskStateStore.apply(brief);
                    }
                    PaintingTaskRepository.putAll(body);
                    error.postValue(null);
                    tasks.postValue(body);
                }
                loading.postValue(false);
            }

            @Override
            public void onFailure(@NonNull Call<List<PaintingTaskBrief>> c, @NonNull Throwable t) {
                if (!c.isCanceled()) {
                    error.postValue(String.valueOf(t.getMessage()));
                    loading.postValue(false);
                }
            }
        });
    }

    /** Reads the user's progress on the tasks again (after the painting screen changed it). */
    public void refreshStates() {
        List<PaintingTaskBrief> loaded = tasks.getValue();
        if (loaded != null) {
            for (PaintingTaskBrief brief : loaded) {
                TaskStateStore.apply(brief);
            }
            tasks.setValue(loaded);
        }
    }

    @Override
    protected void onCleared() {
        if (call != null) {
            call.cancel();
        }
    }
}
