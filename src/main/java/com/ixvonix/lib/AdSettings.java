package com.ixvonix.lib;

/** Whether the app shows ads: on until the player removes them. */
public final class AdSettings {
    public static boolean adEnabled = true;

    private AdSettings() {
    }
}
