/*
 * Stores one event's progress in the app's shared preferences, each value under "prefEvent_" plus
 * the key, an underscore and a field name; for example, key "abc" and "finished" give
 * "prefEvent_abc_finished". Every getter reads the preferences afresh and every setter writes with
 * apply, so the object caches nothing. The add methods read the stored set, extend a copy and
 * write it back.
 */
package com.norsalix.art.model;

import android.content.SharedPreferences;

import com.ixvonix.lib.Prefs;
import com.norsalix.art.PaintingApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The player's progress in one event, kept in the settings under the event's key. */
public class EventSaveInfo {
    public final String key;

    public EventSaveInfo(String key) {
        this.key = key;
    }

    private SharedPreferences prefs() {
        return Prefs.getPreferences(PaintingApplication.getInstance());
    }

    private Set<String> set(String name) {
        // Copies the stored set because Android forbids changing the instance getStringSet
        // returns; a missing entry gives an empty set.
        return new HashSet<>(prefs().getStringSet("prefEvent_" + key + "_" + name, new HashSet<>()));
    }

    private void putSet(String name, Set<String> value) {
        prefs().edit().putStringSet("prefEvent_" + key + "_" + name, value).apply();
    }

    /** Pictures of the event the player has finished. */
    public Set<String> getFinishedTaskIdSet() {
        return set("finished");
    }

    public void addFinishedTaskId(String id) {
        // Read, add, write: adding the same id twice leaves one entry, and a fresh copy is what
        // gets stored.
        Set<String> finished = set("finished");
        finished.add(id);
        putSet("finished", finished);
    }

    public List<String> getUnlockedTaskIdList() {
        return new ArrayList<>(set("unlocked"));
    }

    public void addUnlockedTaskIds(List<String> ids) {
        Set<String> unlocked = set("unlocked");
        unlocked.addAll(ids);
        putSet("unlocked", unlocked);
    }

    public List<String> getTaskIdList() {
        // Stored as a set, so the list comes back without duplicates and in no fixed order.
        return new ArrayList<>(set("tasks"));
    }

    public void setTaskIdList(List<String> ids) {
        putSet("tasks", new HashSet<>(ids));
    }

    public boolean getShownGuideDialog() {
        return prefs().getBoolean("prefEvent_" + key + "_guide", false);
    }

    public void setShownGuideDialog(boolean shown) {
        prefs().edit().putBoolean("prefEvent_" + key + "_guide", shown).apply();
    }

    /** The event's props (card draws) the player holds. */
    public int getItemCount() {
        return prefs().getInt("prefEvent_" + key + "_items", 0);
    }

    public void setItemCount(int count) {
        prefs().edit().putInt("prefEvent_" + key + "_items", count).apply();
    }

    /** Whether the free first picture of a puzzle event has been used. */
    public boolean getUnlockFirstPic() {
        return prefs().getBoolean("prefEvent_" + key + "_firstPic", false);
    }

    public void setUnlockFirstPic(boolean used) {
        prefs().edit().putBoolean("prefEvent_" + key + "_firstPic", used).apply();
    }
}
