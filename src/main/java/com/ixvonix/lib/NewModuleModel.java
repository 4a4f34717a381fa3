package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;

import java.util.List;

import retrofit2.Call;

/**
 * The pictures of the module page: a theme's (themeTaskList, when the page has a theme id) or the
 * module's own (getTasks), as the theme page loads them; the list the page asks for first loads.
 */
public final class NewModuleModel extends ThemeDetailModel {
    public final String moduleId;
    private boolean loaded;

    public NewModuleModel(@NonNull Application application, String moduleId, int moduleType) {
        super(application, moduleId, moduleType);
        this.moduleId = moduleId;
    }

    public MutableLiveData<PagedList<PaintingTaskBrief>> getThemeTaskList() {
        loadOnce(true);
        return themeTasks.getValue();
    }

    @Override
    protected void loadFirst(boolean withTheme) {
        // the list the page observes loads when asked for (loadOnce)
    }

    private void loadOnce(boolean withTheme) {
        if (!loaded) {
            loaded = true;
            load(withTheme);
        }
    }

    @Override
    protected Call<List<PaintingTaskBrief>> listCall() {
        return RequestManager.api().getModuleTasks(themeId);
    }

    public LiveData<PagedList<PaintingTaskBrief>> getTasks() {
        loadOnce(false);
        return getTaskList();
    }

    public void refresh(boolean withTheme) {
        load(withTheme);
    }

    public void recordTask(String taskId) {
        recordTaskOpen(this, taskId);
    }
}
