// Stand-in for a BidMachine Google Ad Manager internal class (shrunk name, not served by a registry); a and e supply its unit id and its ad.
package io.bidmachine.ads.networks.gam_dynamic;

public class a {
    public String unitId;
    public Object ad;

    public static Object a(a value) {
        return value.unitId;
    }

    public static Object e(a value) {
        return value.ad;
    }
}
