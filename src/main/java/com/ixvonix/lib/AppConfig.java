package com.ixvonix.lib;

/** Layout and content choices of this build (the default flavour). */
public final class AppConfig {
    public static final LazyValue<Boolean> hideTopView = Lazies.lazy(() -> false);
    /** The event coupon on offer in this build. */
    public static final LazyValue<String> coupon = Lazies.lazy(() -> "event_coupon");
    public static final Boolean enableNewEventTab = false;
    public static final LazyValue<Boolean> textMediumOrBoldEnabled = Lazies.lazy(() -> false);

    private AppConfig() {
    }

    /** Whether event pictures open through TaskStarter instead of the painting screen. */
    public static boolean isEnabled() {
        return false;
    }

    public static boolean hideExtraTabs() {
        return false;
    }

    public static boolean hideSyncDetails() {
        return false;
    }

    public static boolean isCompactTopBar() {
        return false;
    }

    public static boolean isLiteMode() {
        return false;
    }

    public static boolean isWidgetSupported() {
        return true;
    }

    public static boolean scrollTopAfterFirstPage() {
        return false;
    }

    public static boolean useRobotoMediumFont() {
        return false;
    }

    public static boolean useRobotoMediumTabs() {
        return false;
    }
}
