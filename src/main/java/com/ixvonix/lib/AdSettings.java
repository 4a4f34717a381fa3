package com.ixvonix.lib;

/** Whether the app shows ads: on until the player removes them. */
public final class AdSettings {
    public static boolean adEnabled = true;
    /** Ads are on (the same switch as adEnabled). */
    public static boolean isAdEnabled = true;
    /** Whether tasks unlocked by an ad are remembered as having shown their enter ad. */
    public static boolean isEnterAdEnabled = true;

    private AdSettings() {
    }
}
