package com.ixvonix.lib;

/** Screen styles of this build (the default flavour): the plain settings layout. */
public final class AppStyle {
    public static final LazyValue<Boolean> hideRemoveAdsGo = Lazies.lazy(() -> false);

    private AppStyle() {
    }

    public static boolean isColorizeStyle() {
        return false;
    }

    public static boolean isGroupedStyle() {
        return false;
    }

    public static boolean isRemoteAutoChangeColor() {
        return false;
    }

    /** The add-widget screen is not part of this build, so its row is hidden. */
    public static boolean isWidgetEnabled() {
        return false;
    }

    public static boolean isLogOutHidden() {
        return false;
    }

    /** Finished pictures are found by reading every stored ExecuteState. */
    public static boolean usesExecuteStateList() {
        return true;
    }
}
