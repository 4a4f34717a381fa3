package com.norsalix.art.model;

import android.content.SharedPreferences;

import com.ixvonix.lib.ConstellationType;
import com.ixvonix.lib.Prefs;
import com.norsalix.art.PaintingApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * The player's constellations-event state, kept in the settings: the stars collected, the
 * constellations drawn (redeemed) and the constellation pictures finished. A draw costs
 * {@link #DRAW_COST} stars.
 */
public final class ConstellationInfo {
    public static final int DRAW_COST = 400;
    public static final ConstellationInfo constellationInfo = new ConstellationInfo();

    private ConstellationInfo() {
    }

    private static SharedPreferences prefs() {
        return Prefs.getPreferences(PaintingApplication.getInstance());
    }

    public int getStarCount() {
        return prefs().getInt("prefConstellationStars", 0);
    }

    public void addStars(int count) {
        prefs().edit().putInt("prefConstellationStars", getStarCount() + count).apply();
    }

    public boolean hasEnoughStar(int count) {
        return getStarCount() >= count;
    }

    /** Whether today lies in the event's dates (kept as epoch seconds; none kept means it runs). */
    public boolean isInInterval() {
        long now = System.currentTimeMillis() / 1000;
        long start = prefs().getLong("prefConstellationStartAt", 0L);
        long end = prefs().getLong("prefConstellationEndAt", 0L);
        return (start == 0L || now >= start) && (end == 0L || now <= end);
    }

    private Set<String> set(String key) {
        return new HashSet<>(prefs().getStringSet(key, new HashSet<>()));
    }

    public boolean isRedeemed(ConstellationType type) {
        return set("prefConstellationRedeemed").contains(type.name());
    }

    public boolean isAllRedeemed() {
        return set("prefConstellationRedeemed").size() >= ConstellationType.values().length;
    }

    /** Draws a constellation: it is redeemed, and the draw's stars are spent when there are enough. */
    public void redeem(ConstellationType type) {
        Set<String> redeemed = set("prefConstellationRedeemed");
        redeemed.add(type.name());
        int stars = getStarCount();
        prefs().edit().putStringSet("prefConstellationRedeemed", redeemed)
                .putInt("prefConstellationStars", stars >= DRAW_COST ? stars - DRAW_COST : stars).apply();
    }

    public void recordFinished(ConstellationType type) {
        Set<String> finished = set("prefConstellationFinished");
        finished.add(type.name());
        prefs().edit().putStringSet("prefConstellationFinished", finished).apply();
    }

    /** Every constellation's picture is finished. */
    public boolean isAllFinished() {
        return set("prefConstellationFinished").size() >= ConstellationType.values().length;
    }
}
