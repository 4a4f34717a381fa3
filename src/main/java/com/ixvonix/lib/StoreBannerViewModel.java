package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.List;

/** The pictures of the store banner (no banner topic is served in this build: an empty list). */
public class StoreBannerViewModel extends ViewModel {
    private final MutableLiveData<List<Object>> pagedTasks = new MutableLiveData<>(Collections.emptyList());

    public LiveData<List<Object>> getPagedTasks() {
        return pagedTasks;
    }
}
