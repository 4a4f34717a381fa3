package com.ixvonix.lib;

/** Layout and content choices of this build (the default flavour). */
public final class AppConfig {
    public static final LazyValue<Boolean> hideTopView = Lazies.lazy(() -> false);
    /** The event coupon on offer in this build. */
    public static final LazyValue<String> coupon = Lazies.lazy(() -> "event_coupon");
    public static final Boolean enableNewEventTab = FeatureFlags.enableNewEventTab;
    /** The collect toggles are on (see {@link FeatureFlags#enableCollection}). */
    public static final Boolean collectEnabled = FeatureFlags.enableCollection;
    /** This flavour sells no ad-free build, so ads are never switched off for good. */
    public static final boolean adsDisabled = false;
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

    // Store page choices of the flavours; this default flavour has none of them.
    public static final boolean isDailyPriceEnabled = false;
    public static final boolean isYearSubscribeTextEnabled = false;
    public static final boolean isPlainSubscribeButtonText = false;
    public static final boolean isYearlyDescriptionHidden = false;

    public static boolean showsPeriodInPrice() {
        return false;
    }

    public static boolean isCompliantMode() {
        return false;
    }

    public static boolean isQuarterlyFlavor() {
        return false;
    }

    public static boolean isRemoveAdsFlavor() {
        return false;
    }

    public static boolean isPlainTitleFlavor() {
        return false;
    }

    public static boolean isAnimatedSubscribeFlavor() {
        return false;
    }

    public static boolean isWhitePlanTitleFlavor() {
        return false;
    }

    public static boolean hideSaleIcon() {
        return false;
    }

    public static boolean isBuildVariant1() {
        return false;
    }

    public static boolean isBuildVariant2() {
        return false;
    }

    public static boolean isBuildVariant3() {
        return false;
    }

    public static boolean isBuildVariant4() {
        return false;
    }

    public static boolean isBuildVariant5() {
        return false;
    }

    public static boolean isBuildVariant6() {
        return false;
    }

    public static boolean isBuildVariant7() {
        return false;
    }

    public static boolean isBuildVariant8() {
        return false;
    }

    public static boolean isBuildVariant9() {
        return false;
    }

    public static boolean isBuildVariant10() {
        return false;
    }

    public static boolean isBuildVariant11() {
        return false;
    }

    public static boolean isBuildVariant12() {
        return false;
    }

    /** Task cells show the video-ad label of pictures that open after an ad. */
    public static final boolean showVideoAdLabel = true;
    // The picture-unlock dialog's choices of this flavour: diamonds unlock as well as videos
    // where diamonds are the build's currency.
    public static final LazyValue<Boolean> keepCountdownSpace = Lazies.lazy(() -> true);

    public static boolean isDiamondUnlockStyle() {
        return AppFlags.iabDiamond;
    }

    public static boolean isRemoveAdCardHidden() {
        return false;
    }

    public static boolean isAdTicketTitleEnabled() {
        return false;
    }

    public static boolean isAdTicketPromotionEnabled() {
        return false;
    }

    public static boolean hasTopTips() {
        return false;
    }

    public static boolean isUpdateTitleOnLoaded() {
        return true;
    }
}
