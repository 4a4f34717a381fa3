package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

/** The ad units of a placement key ("ad_location_..."): its rewarded unit first, then its interstitial. */
public final class AdLocations {
    private AdLocations() {
    }

    public static List<AdLocation> of(String key) {
        List<AdLocation> locations = new ArrayList<>();
        locations.add(new AdLocation(key + "_reward", AdLocation.TYPE_REWARD));
        locations.add(new AdLocation(key + "_interstitial", AdLocation.TYPE_INTERSTITIAL));
        return locations;
    }

    public static List<AdLocation> create(String key) {
        return of(key);
    }
}
