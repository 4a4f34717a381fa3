// Stand-in for the BidMachine SDK network ad unit values (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

import io.bidmachine.NetworkAdUnit;

public final class AdUnitValues {
    public static String of(NetworkAdUnit unit) {
        return unit.id;
    }
}
