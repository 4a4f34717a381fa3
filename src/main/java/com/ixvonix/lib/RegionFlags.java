/*
 * Answers build-flavour questions from compile-time constants: the three feature checks return
 * fixed booleans, and each named flavour check compares FLAVOR with one name. Since FLAVOR is
 * "default" and none of the names match it, every flavour check returns false.
 */
package com.ixvonix.lib;

/**
 * The build's flavour. This build is the default flavour: a store build of the coloring app, not a
 * jigsaw, minimal-feedback or subscription-free build.
 */
public final class RegionFlags {
    /**
     * The one value every isFlavor call is compared with. Setting it to one of the names below
     * turns on that check and no other, because all the names are distinct.
     */
    public static final String FLAVOR = "default";
    /**
     * These are compile-time constants, so callers that read the fields get the value inlined;
     * changing one means recompiling those callers.
     */
    public static final boolean JIGSAW_APP = false;
    public static final boolean MINIMAL_FEEDBACK_APP = false;
    public static final boolean SUBSCRIPTION_DISABLED = false;

    private RegionFlags() {
    }

    private static boolean isFlavor(String name) {
        // Because the constant is on the left of equals, a null name gives false instead of
        // throwing.
        return FLAVOR.equals(name);
    }

    /**
     * Callers that use the method rather than the field read the value from this class instead of
     * keeping an inlined copy.
     */
    public static boolean isJigsawApp() {
        return JIGSAW_APP;
    }

    public static boolean isMinimalFeedbackApp() {
        return MINIMAL_FEEDBACK_APP;
    }

    public static boolean isSubscriptionDisabled() {
        return SUBSCRIPTION_DISABLED;
    }

    public static boolean isPuzzleFlavor() {
        // This check, like every one below, is true only when FLAVOR matches this exact name, case
        // included.
        return isFlavor("puzzle");
    }

    public static boolean isFlavorAcacia() {
        return isFlavor("acacia");
    }

    public static boolean isFlavorAlder() {
        return isFlavor("alder");
    }

    public static boolean isFlavorBaobab() {
        return isFlavor("baobab");
    }

    public static boolean isFlavorBirch() {
        return isFlavor("birch");
    }

    public static boolean isFlavorCedar() {
        return isFlavor("cedar");
    }

    public static boolean isFlavorChestnut() {
        return isFlavor("chestnut");
    }

    public static boolean isFlavorCypress() {
        return isFlavor("cypress");
    }

    public static boolean isFlavorElm() {
        return isFlavor("elm");
    }

    public static boolean isFlavorFir() {
        return isFlavor("fir");
    }

    public static boolean isFlavorHemlock() {
        return isFlavor("hemlock");
    }

    public static boolean isFlavorHickory() {
        return isFlavor("hickory");
    }

    public static boolean isFlavorIronwood() {
        return isFlavor("ironwood");
    }

    public static boolean isFlavorLarch() {
        return isFlavor("larch");
    }

    public static boolean isFlavorLocust() {
        return isFlavor("locust");
    }

    public static boolean isFlavorMahogany() {
        return isFlavor("mahogany");
    }

    public static boolean isFlavorMaple() {
        return isFlavor("maple");
    }

    public static boolean isFlavorMulberry() {
        return isFlavor("mulberry");
    }

    public static boolean isFlavorOak() {
        return isFlavor("oak");
    }

    public static boolean isFlavorPalm() {
        return isFlavor("palm");
    }

    public static boolean isFlavorPine() {
        return isFlavor("pine");
    }

    public static boolean isFlavorPoplar() {
        return isFlavor("poplar");
    }

    public static boolean isFlavorRedwood() {
        return isFlavor("redwood");
    }

    public static boolean isFlavorSpruce() {
        return isFlavor("spruce");
    }

    public static boolean isFlavorSycamore() {
        return isFlavor("sycamore");
    }

    public static boolean isFlavorTamarack() {
        return isFlavor("tamarack");
    }

    public static boolean isFlavorTeak() {
        return isFlavor("teak");
    }

    public static boolean isFlavorWalnut() {
        return isFlavor("walnut");
    }

    public static boolean isFlavorWattle() {
        return isFlavor("wattle");
    }

    public static boolean isFlavorYew() {
        return isFlavor("yew");
    }
}
