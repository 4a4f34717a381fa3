package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The daily achievements' stamp count, shared by the calendar sheet and its achievement list. */
public class AchieveViewModel extends ViewModel {
    public final MutableLiveData<Integer> stampCount = new MutableLiveData<>(0);
}
