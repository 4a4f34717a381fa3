package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.GameApi;
import com.norsalix.art.request.RequestManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pictures of the theme page: a theme's own (themeTasks) or, without a theme, the library's
 * (getTaskList). Results arrive on any thread and are posted; a failed load posts an empty page.
 */
public class ThemeDetailModel extends ViewModel {
    public final Application application;
    public final String themeId;
    public final int source;
    public final LazyValue<MutableLiveData<PagedList<PaintingTaskBrief>>> themeTasks = Lazies.lazy(MutableLiveData::new);
    private final MutableLiveData<PagedList<PaintingTaskBrief>> taskList = new MutableLiveData<>();

    public ThemeDetailModel(@NonNull Application application, String themeId, int source) {
        this.application = application;
        this.themeId = themeId;
        this.source = source;
        loadFirst(themeId != null && !themeId.isEmpty());
    }

    /** The first load, as the model is made: the theme's pictures when it has a theme. */
    protected void loadFirst(boolean withTheme) {
        load(withTheme);
    }

    public LiveData<PagedList<PaintingTaskBrief>> getTaskList() {
        return taskList;
    }

    /** Loads the theme's pictures (withTheme) or the library's. */
    public void load(boolean withTheme) {
        GameApi api = RequestManager.api();
        final MutableLiveData<PagedList<PaintingTaskBrief>> target = withTheme ? themeTasks.getValue() : taskList;
        (withTheme ? api.getThemeTasks(themeId) : listCall()).enqueue(new Callback<List<PaintingTaskBrief>>() {
            @Override
            public void onResponse(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Response<List<PaintingTaskBrief>> response) {
                List<PaintingTaskBrief> body = response.body();
                post(target, body == null ? new java.util.ArrayList<>() : body);
            }

            @Override
            public void onFailure(@NonNull Call<List<PaintingTaskBrief>> call, @NonNull Throwable t) {
                post(target, new java.util.ArrayList<>());
            }
        });
    }

    /** The list without a theme: the library's. */
    protected Call<List<PaintingTaskBrief>> listCall() {
        return RequestManager.api().getTasks();
    }

    private void post(MutableLiveData<PagedList<PaintingTaskBrief>> target, List<PaintingTaskBrief> tasks) {
        for (PaintingTaskBrief brief : tasks) {
            TaskStateStore.apply(brief);
            brief.themeKey = themeId;
            PaintingTaskRepository.put(brief);
        }
        target.postValue(PagedLists.of(tasks));
    }

    /** Puts the opened task first among the recent works. */
    public static void recordTaskOpen(ThemeDetailModel model, String taskId) {
        PagedList<PaintingTaskBrief> shown = model.themeTasks.isInitialized() ? model.themeTasks.getValue().getValue()
                : model.taskList.getValue();
        if (shown == null) {
            return;
        }
        for (PaintingTaskBrief brief : shown) {
            if (taskId.equals(brief.getId())) {
                List<PaintingTaskBrief> recent = TaskDataCenter.INSTANCE.getRecentWorks().getTasks();
                recent.remove(brief);
                recent.add(0, brief);
                return;
            }
        }
    }
}
