package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A screen-wide signal that a task's state (progress, done) changed. */
public class TaskStateViewModel extends ViewModel {
    public final MutableLiveData<Integer> state = new MutableLiveData<>(0);
}
