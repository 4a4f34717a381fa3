package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** The user's ad cards (each skips one ad), kept in the settings. */
public final class AdCardViewModel extends AndroidViewModel {
    public final MutableLiveData<Integer> adCardCount = new MutableLiveData<>(Prefs.getInt("prefAdCardCount", 0));

    public AdCardViewModel(@NonNull Application application) {
        super(application);
    }

    public void addAdCards(int count) {
        int total = Prefs.getInt("prefAdCardCount", 0) + count;
        Prefs.putInt("prefAdCardCount", total);
        adCardCount.setValue(total);
    }
}
