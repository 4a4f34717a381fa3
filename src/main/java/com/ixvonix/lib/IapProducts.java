package com.ixvonix.lib;

/** The hint products this build sells, and the player's hints bought in the store. */
public final class IapProducts {
    /** Hints bought in the store (none: the store stand-in sells nothing). */
    public static int purchasedHintCount;

    private IapProducts() {
    }

    public static String getUnlimitedHintsIdProduct() {
        return ProductIds.unlimitedHintsSku();
    }

    /** Adds bought hints to the player's store hints. */
    public static void addHints(android.content.Context context, int count) {
        purchasedHintCount = PreferenceUtils.getInt(context, 0, "prefPurchasedHintCount") + count;
        PreferenceUtils.putInt(context, purchasedHintCount, "prefPurchasedHintCount");
    }

    /** Reads the player's bought hints from the settings. */
    public static void loadHintCount() {
        android.content.Context context = com.norsalix.art.PaintingApplication.getInstance();
        if (context != null) {
            purchasedHintCount = PreferenceUtils.getInt(context, 0, "prefPurchasedHintCount");
        }
    }
}
