// Stand-in for a BidMachine Google Ad Manager internal ad (not served by a registry); c (shrunk name) supplies its ad.
package io.bidmachine.ads.networks.gam_dynamic;

public class InternalAd {
    public Object ad;

    public static Object c(InternalAd internalAd) {
        return internalAd.ad;
    }
}
