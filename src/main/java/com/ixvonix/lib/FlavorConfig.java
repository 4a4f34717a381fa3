package com.ixvonix.lib;

/** Look choices of the search and task cells per flavour; this build is the default flavour. */
public final class FlavorConfig {
    private FlavorConfig() {
    }

    public static boolean isDoneLabelHidden() {
        return false;
    }

    public static boolean useCenteredSearchTitle() {
        return false;
    }

    public static boolean usePurpleSearchHighlight() {
        return false;
    }

    public static boolean useWhiteSearchHighlight() {
        return false;
    }

    public static boolean isLongPressDisabled() {
        return false;
    }
}
