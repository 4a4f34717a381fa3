package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** The user's diamonds (the in-game currency), kept in the settings. */
public final class DiamondViewModel extends AndroidViewModel {
    public static final String KEY_DIAMOND_COUNT = "prefDiamondCount";

    public final MutableLiveData<Integer> diamondCount = new MutableLiveData<>(Prefs.getInt(KEY_DIAMOND_COUNT, 0));

    public DiamondViewModel(@NonNull Application application) {
        super(application);
    }

    public void addDiamonds(int count) {
        int total = Prefs.getInt(KEY_DIAMOND_COUNT, 0) + count;
        Prefs.putInt(KEY_DIAMOND_COUNT, total);
        diamondCount.setValue(total);
    }

    /** {@link #addDiamonds} under its shrunk name. */
    public void a(int count) {
        addDiamonds(count);
    }

    public boolean hasEnoughDiamond(int price) {
        return Prefs.getInt(KEY_DIAMOND_COUNT, 0) >= price;
    }

    public boolean canAfford(int price) {
        return hasEnoughDiamond(price);
    }
}
