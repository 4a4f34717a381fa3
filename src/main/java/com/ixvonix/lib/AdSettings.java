package com.ixvonix.lib;

/** Whether the app shows ads: on until the player's purchases remove them (see BillingViewModel). */
public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();
    public static boolean adEnabled = true;
    /** Whether tasks unlocked by an ad are remembered as having shown their enter ad. */
    public static boolean isEnterAdEnabled = true;

    private AdSettings() {
    }

    public void setAdsEnabled(boolean enabled) {
        adEnabled = enabled;
    }
}
