/*
 * Keeps the diamond balance in shared preferences under KEY_DIAMOND_COUNT and mirrors it in
 * LiveData. Each change writes the preference first and then publishes the new total.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** The player's diamonds (the in-game currency), kept in the settings. */
public class DiamondViewModel extends AndroidViewModel {
    public static final String KEY_DIAMOND_COUNT = "prefDiamondCount";

    /**
     * diamondCount is this same object, so observers of either name see every change.
     */
    public final MutableLiveData<Integer> diamonds = new MutableLiveData<>();
    /** The same count under the name the reward screens read. */
    public final MutableLiveData<Integer> diamondCount = diamonds;

    public DiamondViewModel(@NonNull Application application) {
        super(application);
        // The first value is the stored count, or 0 when nothing is stored yet.
        diamonds.setValue(Prefs.getPreferences(application).getInt(KEY_DIAMOND_COUNT, 0));
    }

    /** Adds diamonds. */
    public void addDiamonds(int count) {
        // Works from the stored count, not the LiveData: 25 stored with a count of -10 gives 15,
        // which is both stored and published. Because setValue is used, the call must be made on
        // the main thread.
        int total = Prefs.getPreferences(getApplication()).getInt(KEY_DIAMOND_COUNT, 0) + count;
        Prefs.getPreferences(getApplication()).edit().putInt(KEY_DIAMOND_COUNT, total).apply();
        diamonds.setValue(total);
    }

    public boolean hasEnoughDiamond(int price) {
        // Reads the stored count, so a price equal to the balance is enough.
        return Prefs.getPreferences(getApplication()).getInt(KEY_DIAMOND_COUNT, 0) >= price;
    }

    public boolean canAfford(int price) {
        return hasEnoughDiamond(price);
    }
}
