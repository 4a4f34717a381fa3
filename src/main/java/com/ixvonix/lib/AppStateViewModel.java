package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.ExecuteStatus;

import java.util.Map;

/** The app's shared state a page follows: the progress of every task (see {@link TaskProgress}). */
public class AppStateViewModel extends ViewModel {
    public final LiveData<Map<String, ExecuteStatus>> state = DataRepository.Companion.getTaskProgress().liveData;
}
