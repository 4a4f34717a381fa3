package com.ixvonix.lib;

/** Whether the ad SDKs have been set up (see {@link AdManager}). */
public final class AdState {
    public static boolean initialized;

    private AdState() {
    }
}
