package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The first painting's gift: status 0 until it is given, 1 once given. Moving to 1 gives the
 * hints once.
 */
public final class NewUserRewardViewModel extends AndroidViewModel {
    public static final String KEY_REWARD_STATUS = "prefNewUserFirstPaintingReward";
    public static final int REWARD_HINTS = 3;

    public NewUserRewardViewModel(@NonNull Application application) {
        super(application);
    }

    public int getRewardStatus() {
        return Prefs.getInt(KEY_REWARD_STATUS, 0);
    }

    public void setRewardStatus(int status) {
        if (status == 1 && getRewardStatus() == 0) {
            Prefs.putInt("prefHintCount", Prefs.getInt("prefHintCount", 0) + REWARD_HINTS);
        }
        Prefs.putInt(KEY_REWARD_STATUS, status);
    }
}
