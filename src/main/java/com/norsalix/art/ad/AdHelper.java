package com.norsalix.art.ad;

import android.app.Activity;
import android.content.Context;

import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AdLocation;
import com.ixvonix.lib.AdSettings;
import com.ixvonix.lib.AdShower;

import java.util.List;

/**
 * Rewarded ads by placement name over {@link AdConfig}: the placement's ad units are the given
 * locations.
 */
public final class AdHelper {
    public static final AdHelper INSTANCE = new AdHelper();

    private AdHelper() {
    }

    /** Whether the placement's rewarded ad goes through AdConfig's rewarded placements: while ads are on. */
    public static boolean isRewardEnabled(String name) {
        return AdSettings.adEnabled;
    }

    /** Whether an ad of the "unlock" placement over these units is loaded. */
    public static boolean canShow(Context context, List<? extends AdLocation> locations) {
        return locations.equals(AdConfig.getLocations("unlock")) && AdConfig.isReady("unlock");
    }

    public static void load(AdHelper helper, Activity activity, String name, List<AdLocation> locations) {
        AdConfig.load(activity, name, locations);
    }

    public static void showRewarded(Activity activity, String name, List<AdLocation> locations, AdCallbacks.AdListener callback) {
        AdConfig.load(activity, name, locations);
        AdShower.showRewarded(activity, name, callback);
    }

    /** The ad unit id of a key. */
    public static String getId(String key) {
        return key;
    }
}
