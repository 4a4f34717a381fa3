// Stand-in for an AppLovin SDK internal ad view controller (shrunk name, not served by a registry); u supplies its current ad.
package com.applovin.impl.adview;

public class a {
    public Object currentAd;

    public static Object u(a controller) {
        return controller.currentAd;
    }
}
