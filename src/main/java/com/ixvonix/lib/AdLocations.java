/*
 * Wraps each given id as an interstitial AdLocation, in argument order, which is the order the ads
 * are tried.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

/** Builds lists of interstitial {@link AdLocation}s by id. */
public final class AdLocations {
    private AdLocations() {
    }

    public static List<AdLocation> of(String... names) {
        List<AdLocation> list = new ArrayList<>();
        for (String name : names) {
            list.add(new AdLocation(name, AdLocation.TYPE_INTERSTITIAL));
        }
        return list;
    }

    /**
     * Gives the same list as of; with no ids the list is empty.
     */
    public static List<AdLocation> create(String... names) {
        return of(names);
    }
}
