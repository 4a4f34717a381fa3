package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The player's account state (signed in or not); sign-in is not rebuilt here, so never signed in. */
public class UserStateViewModel extends ViewModel {
    public final MutableLiveData<Boolean> state = new MutableLiveData<>(false);
}
