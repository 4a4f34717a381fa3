/*
 * Holds the hint count stored under the settings key prefHintCount in live data, and raises it.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** The user's hints (paint-a-region helpers), kept in the settings. */
public class HintViewModel extends AndroidViewModel {
    /**
     * Read once when the model is created; writes to the key made by other code show here only
     * after addHints runs or a new model is made.
     */
    public final MutableLiveData<Integer> hintCount = new MutableLiveData<>(Prefs.getInt("prefHintCount", 0));

    public HintViewModel(@NonNull Application application) {
        super(application);
    }

    public void addHints(int count) {
        // Adds to the stored value, not the live one: a stored 3 plus 5 saves and publishes 8.
        int total = Prefs.getInt("prefHintCount", 0) + count;
        Prefs.putInt("prefHintCount", total);
        hintCount.setValue(total);
    }
}
