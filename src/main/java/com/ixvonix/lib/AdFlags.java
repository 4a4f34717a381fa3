package com.ixvonix.lib;

/** Which ad formats this build shows. */
public final class AdFlags {
    public static boolean interstitialEnabled = true;

    private AdFlags() {
    }
}
