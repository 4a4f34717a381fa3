package com.norsalix.art.ad;

import android.app.Activity;

import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AdLocation;

import java.util.List;

/** The app's ads by placement, as the screens reach them (see {@link AdConfig}). */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    /** The placement's ad is loaded and can be shown now. */
    public static boolean isReady(String placement) {
        return AdConfig.isReady(placement);
    }

    /** Starts loading the placement's ad for the screen from the given ad units. */
    public static void load(AdManager manager, Activity activity, String placement, List<AdLocation> adLocations) {
        AdConfig.load(activity, placement, adLocations);
    }
}
