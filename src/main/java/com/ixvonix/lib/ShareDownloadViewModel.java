package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Whether a share or download of a picture is running (true) on this screen. */
public class ShareDownloadViewModel extends ViewModel {
    public final MutableLiveData<Boolean> state = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getState() {
        return state;
    }
}
