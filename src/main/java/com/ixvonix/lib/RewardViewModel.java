package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;

/** A reward of hints, granted to the player's hint count ({@link HintViewModel}). */
public final class RewardViewModel extends HintViewModel {
    public RewardViewModel(@NonNull Application application) {
        super(application);
    }

    public void grant(int count) {
        addHints(count);
    }
}
