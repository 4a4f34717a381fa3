package com.ixvonix.lib;

/** Which variant of the screens this build uses (the default flavour: the plain style). */
public final class AppStyle {
    /** The settings screen hides the remove-ads arrow. */
    public static final LazyValue<Boolean> hideRemoveAdsGo = Lazies.lazy(() -> false);

    private AppStyle() {
    }

    public static boolean isColorizeStyle() {
        return false;
    }

    public static boolean isGroupedStyle() {
        return false;
    }

    /** The auto change color switch starts from remote config instead of the stored choice. */
    public static boolean isRemoteAutoChangeColor() {
        return false;
    }

    /** The home-screen widget (and its guide screen) is offered; AddWidgetActivity is not in this build. */
    public static boolean isWidgetEnabled() {
        return false;
    }

    public static boolean isLogOutHidden() {
        return false;
    }

    /** Painting progress is read from the execute-state list (status stored as text). */
    public static boolean usesExecuteStateList() {
        return true;
    }
}
