package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * The pictures of a topic for a page (the store shows a store topic). No topic list is served to
 * this build, so the load ends with an error and the page keeps its other content.
 */
public class TopicViewModel extends AndroidViewModel {
    public final String topicId;
    public final String from;
    private final MutableLiveData<ResultWrapper<List<Object>>> pagedList = new MutableLiveData<>();

    public TopicViewModel(@NonNull Application application, String topicId, String from) {
        super(application);
        this.topicId = topicId;
        this.from = from;
        pagedList.setValue(ResultWrapper.Companion.error("no topic list for " + topicId));
    }

    public LiveData<ResultWrapper<List<Object>>> getPagedList() {
        return pagedList;
    }
}
