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

    /** The settings' widget row shows where the flavour supports the home-screen widget. */
    public static boolean isWidgetEnabled() {
        return AppConfig.isWidgetSupported();
    }

    public static boolean isLogOutHidden() {
        return false;
    }

    /** Finished pictures are found by reading every stored ExecuteState. */
    public static boolean usesExecuteStateList() {
        return true;
    }
}
