package com.ixvonix.lib;

/** The hint products this build sells, and the player's hints (one count, which the painting uses). */
public final class IapProducts {
    /** The player's hints, as last read or raised here. */
    public static int purchasedHintCount;

    private IapProducts() {
    }

    public static String getUnlimitedHintsIdProduct() {
        return ProductIds.unlimitedHintsSku();
    }

    /** Adds bought hints to the player's hints. */
    public static void addHints(android.content.Context context, int count) {
        purchasedHintCount = PreferenceUtils.getInt(context, 0, "prefHintCount") + count;
        PreferenceUtils.putInt(context, purchasedHintCount, "prefHintCount");
    }

    /** Reads the player's hints from the settings. */
    public static void loadHintCount() {
        android.content.Context context = com.norsalix.art.PaintingApplication.getInstance();
        if (context != null) {
            purchasedHintCount = PreferenceUtils.getInt(context, 0, "prefHintCount");
        }
    }
}
