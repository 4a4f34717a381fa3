package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the {@link PaintingTaskViewModel} of one task. */
public final class PaintingTaskViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String taskId;

    public PaintingTaskViewModelFactory(Application application, String taskId) {
        this.application = application;
        this.taskId = taskId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new PaintingTaskViewModel(application, taskId);
    }
}
