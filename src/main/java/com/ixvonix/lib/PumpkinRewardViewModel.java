/*
 * Keeps the pumpkin balance in a LiveData that mirrors the preferences, and stores unlocked task
 * ids and lit badge keys as string sets there. The constructor seeds the LiveData from the stored
 * count. Each balance change reads the stored value, adds the change, writes the result back and
 * then publishes it, so the preference, not the LiveData, decides the balance.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;

/**
 * The Halloween daily's pumpkins: how many the player holds, the pictures bought with them and
 * the badges lit (all kept in the settings).
 */
public final class PumpkinRewardViewModel extends AndroidViewModel {
    public static final String PREF_PUMPKIN_COUNT = "prefHalloweenPumpkinCount";
    public static final String PREF_UNLOCKED_TASKS = "prefHalloweenDailyUnlockTaskIdSet";
    public static final String PREF_LIT_BADGES = "prefHalloweenDailyLightBadgeIdSet";
    /** What unlocking one picture costs. */
    public static final long UNLOCK_COST = 300L;

    public final MutableLiveData<Long> pumpkinCount = new MutableLiveData<>();

    public PumpkinRewardViewModel(@NonNull Application application) {
        super(application);
        pumpkinCount.setValue(Prefs.getPreferences(application).getLong(PREF_PUMPKIN_COUNT, 0L));
    }

    public void addPumpkins(Context context, long count) {
        // Reads the stored count, not the LiveData; a negative count subtracts, e.g. 500 stored
        // and consumeUnlockCost gives 500 - 300 = 200.
        long total = Prefs.getPreferences(context).getLong(PREF_PUMPKIN_COUNT, 0L) + count;
        Prefs.getPreferences(context).edit().putLong(PREF_PUMPKIN_COUNT, total).apply();
        // LiveData.setValue must be called on the main thread, so every caller of these methods
        // must be on it.
        pumpkinCount.setValue(total);
    }

    public void consumeUnlockCost(Context context) {
        addPumpkins(context, -UNLOCK_COST);
    }

    public void unlockTask(Context context, String taskId) {
        addToSet(context, PREF_UNLOCKED_TASKS, taskId);
    }

    public void lightBadge(Context context, String badgeKey) {
        addToSet(context, PREF_LIT_BADGES, badgeKey);
    }

    private static void addToSet(Context context, String key, String value) {
        // Read, add, write back: a value already in the set leaves it as it was, because a HashSet
        // holds no duplicates.
        HashSet<String> set = Prefs.getStringSet(context, key);
        set.add(value);
        Prefs.putStringSet(context, key, set);
    }
}
