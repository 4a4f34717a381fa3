package com.ixvonix.lib;

/** Where in the app an ad is shown (its placement name). */
public final class AdLocation {
    public final String name;

    public AdLocation(String name) {
        this.name = name;
    }
}
