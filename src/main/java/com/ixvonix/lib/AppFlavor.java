package com.ixvonix.lib;

/** Which flavour of the app this build is: the default one, none of the named ones. */
public final class AppFlavor {
    private AppFlavor() {
    }

    public static boolean isPaintFlavor() { return false; }
    public static boolean isColoringFlavor() { return false; }
    public static boolean isPixelFlavor() { return false; }
    public static boolean isMagicFlavor() { return false; }
    public static boolean isNumberFlavor() { return false; }
    public static boolean isArtFlavor() { return false; }
    public static boolean isGamesFlavor() { return false; }
    public static boolean isColorFlavor() { return false; }

    /** Whether tasks open through {@link TaskRedirector} instead of the painting screen. */
    public static boolean isTaskRedirectEnabled() { return false; }
}
