/*
 * Builds the TopicViewModel for the ViewModel provider from a fixed application, topic id and
 * origin.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes a {@link TopicViewModel} (the last argument is the Kotlin default-args mask). */
public final class TopicViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String topicId;
    private final String from;

    public TopicViewModelFactory(Application application, String topicId, String from, int mask) {
        this.application = application;
        this.topicId = topicId;
        this.from = from;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Every requested class gets a TopicViewModel, and the cast to T is unchecked.
        return (T) new TopicViewModel(application, topicId, from);
    }
}
