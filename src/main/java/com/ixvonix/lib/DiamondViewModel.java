package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** The player's diamonds, kept in the settings. */
public class DiamondViewModel extends AndroidViewModel {
    public final MutableLiveData<Integer> diamonds = new MutableLiveData<>();

    public DiamondViewModel(@NonNull Application application) {
        super(application);
        diamonds.setValue(Prefs.getPreferences(application).getInt("prefDiamondCount", 0));
    }

    /** Adds diamonds. */
    public void a(int count) {
        int total = Prefs.getPreferences(getApplication()).getInt("prefDiamondCount", 0) + count;
        Prefs.getPreferences(getApplication()).edit().putInt("prefDiamondCount", total).apply();
        diamonds.setValue(total);
    }
}
