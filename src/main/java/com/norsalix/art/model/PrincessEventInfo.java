/*
 * Keeps the princess event's hearts, task ids and unlocked ids in the app's shared preferences and
 * reads them again on each call, so every caller sees the same stored values. unlock spends
 * UNLOCK_COST hearts for one id, and unlockAll marks every stored task id unlocked without
 * spending any. isAllUnlocked compares the two stored sets.
 */
package com.norsalix.art.model;

import android.content.SharedPreferences;

import com.ixvonix.lib.Prefs;
import com.norsalix.art.PaintingApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The player's princess-event state, kept in the settings: hearts collected, the event's task ids
 * and the ones unlocked. Unlocking a picture costs {@link #UNLOCK_COST} hearts.
 */
public final class PrincessEventInfo {
    public static final int UNLOCK_COST = 300;
    public static final Companion Companion = new Companion();
    /**
     * The single instance that Companion.getPrincessEventInfo returns; it holds no fields of its
     * own.
     */
    private static final PrincessEventInfo info = new PrincessEventInfo();

    public static final class Companion {
        private Companion() {
        }

        public PrincessEventInfo getPrincessEventInfo() {
            return info;
        }
    }

    private static SharedPreferences prefs() {
        return Prefs.getPreferences(PaintingApplication.getInstance());
    }

    public int getHeartCount() {
        return prefs().getInt("prefPrincessHearts", 0);
    }

    /**
     * Reads the total, then writes it back, so a negative count lowers it; nothing keeps the total
     * at or above zero.
     */
    public void addHearts(int count) {
        prefs().edit().putInt("prefPrincessHearts", getHeartCount() + count).apply();
    }

    public List<String> getTaskIdList() {
        return new ArrayList<>(prefs().getStringSet("prefPrincessTaskIds", new HashSet<>()));
    }

    public void setTaskIdList(List<String> ids) {
        prefs().edit().putStringSet("prefPrincessTaskIds", new HashSet<>(ids)).apply();
    }

    public List<String> getUnlockedTaskIdList() {
        return new ArrayList<>(prefs().getStringSet("prefPrincessUnlockedIds", new HashSet<>()));
    }

    /** Unlocks a picture, spending its hearts; false when there are not enough. */
    public boolean unlock(String taskId) {
        // With 450 hearts the check passes and the write below leaves 150; with 299 nothing is
        // stored and false is returned.
        if (getHeartCount() < UNLOCK_COST) {
            return false;
        }
        Set<String> unlocked = new HashSet<>(getUnlockedTaskIdList());
        unlocked.add(taskId);
        // One editor stores the new id and the reduced hearts together, so the two values change
        // in the same apply.
        prefs().edit().putStringSet("prefPrincessUnlockedIds", unlocked)
                .putInt("prefPrincessHearts", getHeartCount() - UNLOCK_COST).apply();
        return true;
    }

    /** Unlocks every picture (the event's purchase). */
    public void unlockAll() {
        // Replaces the unlocked set with the current task ids, so ids unlocked earlier that are no
        // longer in the task list are dropped.
        prefs().edit().putStringSet("prefPrincessUnlockedIds", new HashSet<>(getTaskIdList())).apply();
    }

    public boolean isAllUnlocked() {
        List<String> ids = getTaskIdList();
        // An empty task list counts as not all unlocked.
        return !ids.isEmpty() && getUnlockedTaskIdList().containsAll(ids);
    }
}
